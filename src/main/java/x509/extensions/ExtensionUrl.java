/*
 * IA5 string that copies the text of another and prefixes it in toString with one of two labels:
 * kind 0 picks the first label, and any other kind picks the second.
 */
package x509.extensions;

import org.bouncycastle.util.Strings;

import org.bouncycastle.asn1.DERIA5String;

public final class ExtensionUrl extends DERIA5String {
    public final int kind;

    public ExtensionUrl(DERIA5String string, int kind) {
        super(string.getString());
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "NetscapeRevocationURL: ".concat(getString());
            default:
                return "VerisignCzagExtension: ".concat(getString());
        }
    }
}
