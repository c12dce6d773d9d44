package x509.extensions;

import org.bouncycastle.util.Strings;

import asn1.AsciiString;

public final class ExtensionUrl extends AsciiString {
    public final int kind;

    public ExtensionUrl(AsciiString string, int kind) {
        super(Strings.a(string.contents));
        this.kind = kind;
    }

    @Override
    public final String toString() {
        // Kind 0 labels the text as a revocation URL; every other kind gets the Verisign label.
        switch (this.kind) {
            case 0:
                return "NetscapeRevocationURL: ".concat(Strings.a(this.contents));
            default:
                return "VerisignCzagExtension: ".concat(Strings.a(this.contents));
        }
    }
}
