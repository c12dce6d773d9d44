// Stand-in for the crypto provider's shrunk array helper d_2: the Falcon key parameters call c(byte[]) to copy
// their key bytes; hands on to the served Arrays.clone.
package org.bouncycastle.util;

public final class d_2 {
    private d_2() {
    }

    public static byte[] c(byte[] data) {
        return Arrays.clone(data);
    }
}
