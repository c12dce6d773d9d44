// Stand-in for the crypto provider's extension, renamed into package x509: app.cert.ExtendedHolder looks up
// REASONS and reads the parsed value; hands on to the served Extension.
package x509;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class Extension {
    /** The reason-code extension (id-ce 21). */
    public static final ASN1ObjectIdentifier REASONS = org.bouncycastle.asn1.x509.Extension.reasonCode;

    public final org.bouncycastle.asn1.x509.Extension extension;

    public Extension(org.bouncycastle.asn1.x509.Extension extension) {
        this.extension = extension;
    }

    public ASN1Encodable getParsedValue() {
        return extension.getParsedValue();
    }
}
