package app.cert;

import x509.CertificateEntry;

import asn1.Asn1Structure;

public final class CertIdHolder implements Cloneable {
    public final Asn1Structure value;

    public CertIdHolder(CertificateEntry entry) {
        this.value = entry.structure;
    }

    @Override
    public final Object clone() {
        Asn1Structure structure = this.value;
        // A clone is rebuilt by passing the structure back through CertificateEntry.getInstance.
        return new CertIdHolder(CertificateEntry.getInstance(structure));
    }

    /**
     * Equality and hash code depend only on the wrapped structure.
     */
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
