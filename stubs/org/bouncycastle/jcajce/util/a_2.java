// Stand-in for the crypto provider's shrunk table type a_2: ConstantsHolder only builds one with a size.
// No served BouncyCastle class fits: none in org.bouncycastle.jcajce.util takes an int, and the excluded callers use
// it as a (target, kind) pair and as a clock, the shape of a shrinker-merged lambda class, so the stand-in stays.
package org.bouncycastle.jcajce.util;

public class a_2 {
    public final int size;

    public a_2(int size) {
        this.size = size;
    }
}
