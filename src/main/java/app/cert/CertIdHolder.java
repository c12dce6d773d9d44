/*
 * Keeps the issuer structure taken out of an attribute-certificate issuer, and compares, hashes
 * and clones holders by that structure alone.
 */
package app.cert;

import org.bouncycastle.asn1.x509.AttCertIssuer;

import org.bouncycastle.asn1.ASN1Encodable;

public final class CertIdHolder implements Cloneable {
    public final ASN1Encodable value;

    public CertIdHolder(AttCertIssuer entry) {
        // Only the unwrapped issuer is kept, so two holders built from different AttCertIssuer
        // objects with equal issuers compare equal and share a hash code.
        this.value = entry.getIssuer();
    }

    @Override
    public final Object clone() {
        ASN1Encodable structure = this.value;
        // A clone is rebuilt by passing the structure back through AttCertIssuer.getInstance.
        return new CertIdHolder(AttCertIssuer.getInstance(structure));
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CertIdHolder)) {
            return false;
        }
        return this.value.equals(((CertIdHolder) object).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
