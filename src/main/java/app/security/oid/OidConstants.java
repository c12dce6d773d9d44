package app.security.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class OidConstants {
    public static final ASN1ObjectIdentifier vendorOid;

    static {
        // Each identifier below extends its parent by one arc
        ASN1ObjectIdentifier root = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
        ASN1ObjectIdentifier child = root.branch("1");
        ASN1ObjectIdentifier grandchild = child.branch("5");
        // The resulting identifier is 1.3.6.1.4.1.3029.1.5.1, with arcs appended in this order.
        vendorOid = grandchild.branch("1");
    }
}
