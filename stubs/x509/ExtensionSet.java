// Stand-in for the crypto provider's extension set, renamed into package x509: app.cert.ExtendedHolder builds
// one with getInstance and looks an extension up; hands on to the served Extensions.
package x509;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extensions;

public class ExtensionSet {
    public final Extensions extensions;

    public ExtensionSet(Extensions extensions) {
        this.extensions = extensions;
    }

    public static ExtensionSet getInstance(Object object) {
        if (object instanceof ExtensionSet) {
            return (ExtensionSet) object;
        }
        return object == null ? null : new ExtensionSet(Extensions.getInstance(object));
    }

    public Extension getExtension(ASN1ObjectIdentifier oid) {
        org.bouncycastle.asn1.x509.Extension extension = extensions.getExtension(oid);
        return extension == null ? null : new Extension(extension);
    }
}
