// Stand-in for a shrinker-outlined string helper filed under the ads SDK's package (the SDK is not
// served): only l, which x509.extensions.NetscapeCertType calls.
package com.mbridge.msdk.dycreator.baseview;

public final class a_2 {
    private a_2() {
    }

    /** Appends the value in hexadecimal and returns the whole text. */
    public static String l(int value, StringBuilder sb) {
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }
}
