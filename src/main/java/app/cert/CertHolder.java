/*
 * Wraps an ASN.1 sequence as a Bouncy Castle X.509 Certificate and gives the wrapper value
 * semantics: equality and hash code come from the parsed certificate, and clone parses its
 * primitive form again.
 */
package app.cert;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.Certificate;

public final class CertHolder implements Cloneable {
    public final Certificate payload;

    public CertHolder(ASN1Sequence sequence) {
        this.payload = Certificate.getInstance(sequence);
    }

    @Override
    public final Object clone() {
        // The cast expects the certificate's primitive form to be a sequence; the clone goes back
        // through the constructor, so it compares equal to this holder.
        return new CertHolder((ASN1Sequence) this.payload.toASN1Primitive());
    }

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
