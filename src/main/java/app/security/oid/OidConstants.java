package app.security.oid;

import asn1.ObjectIdentifier;

public abstract class OidConstants {
    public static final ObjectIdentifier vendorOid;

    static {
        // Each identifier below extends its parent by one arc
        ObjectIdentifier root = new ObjectIdentifier("1.3.6.1.4.1.3029");
        ObjectIdentifier child = new ObjectIdentifier("1", root);
        ObjectIdentifier grandchild = new ObjectIdentifier("5", child);
        // The resulting identifier is 1.3.6.1.4.1.3029.1.5.1, with arcs appended in this order.
        vendorOid = new ObjectIdentifier("1", grandchild);
    }
}
