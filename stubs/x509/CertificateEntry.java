// Stand-in for the crypto provider's certificate entry, renamed into package x509: app.cert.CertIdHolder reads
// its structure and rebuilds one through getInstance.
package x509;

import asn1.Asn1Structure;

public class CertificateEntry {
    public final Asn1Structure structure;

    public CertificateEntry(Asn1Structure structure) {
        this.structure = structure;
    }

    public static CertificateEntry getInstance(Object object) {
        if (object instanceof CertificateEntry) {
            return (CertificateEntry) object;
        }
        return object == null ? null : new CertificateEntry((Asn1Structure) object);
    }
}
