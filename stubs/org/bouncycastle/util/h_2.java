// Stand-in for the crypto provider's shrunk string helper h_2: CurveRegistry keys curve names by c(name);
// hands on to the served Strings.toUpperCase, so lookups by name ignore case.
package org.bouncycastle.util;

public final class h_2 {
    private h_2() {
    }

    public static String c(String name) {
        return Strings.toUpperCase(name);
    }
}
