/*
 * Holds one curve object identifier, which the curve registry reads as an interface constant.
 */
package app.crypto.curves;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface FrpOids {
    ASN1ObjectIdentifier frp256v1 = new ASN1ObjectIdentifier("1.2.250.1.223.101.256.1");
}
