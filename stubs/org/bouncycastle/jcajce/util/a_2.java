// Stand-in for the crypto provider's shrunk table type a_2: ConstantsHolder only builds one with a size.
package org.bouncycastle.jcajce.util;

public class a_2 {
    public final int size;

    public a_2(int size) {
        this.size = size;
    }
}
