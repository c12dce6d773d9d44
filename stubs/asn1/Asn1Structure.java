// Stand-in for the crypto provider's ASN.1 object, renamed into package asn1: app.cert.CertIdHolder wraps one
// and compares by it; hands on to the served ASN1Encodable it holds.
package asn1;

import org.bouncycastle.asn1.ASN1Encodable;

public class Asn1Structure {
    public final ASN1Encodable value;

    public Asn1Structure(ASN1Encodable value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Asn1Structure && value.equals(((Asn1Structure) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
