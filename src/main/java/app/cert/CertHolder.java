package app.cert;

import x509.CertificateStructure;

import asn1.Asn1Sequence;

public final class CertHolder implements Cloneable {
    public final CertificateStructure payload;

    public CertHolder(Asn1Sequence sequence) {
        this.payload = CertificateStructure.getInstance(sequence);
    }

    @Override
    public final Object clone() {
        // A clone is rebuilt from the payload's primitive form, so it equals this holder.
        return new CertHolder((Asn1Sequence) this.payload.toPrimitive());
    }

    /**
     * Equality and hash code depend only on the payload.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CertHolder)) {
            return false;
        }
        return this.payload.equals(((CertHolder) object).payload);
    }

    public final int hashCode() {
        return this.payload.hashCode();
    }
}
