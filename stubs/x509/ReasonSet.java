// Stand-in for the crypto provider's reason set, renamed into package x509: app.cert.ExtendedHolder builds one
// from an extension's value with getInstance; hands on to the served CRLReason.
package x509;

import org.bouncycastle.asn1.x509.CRLReason;

public class ReasonSet {
    public final CRLReason reason;

    public ReasonSet(CRLReason reason) {
        this.reason = reason;
    }

    public static ReasonSet getInstance(Object object) {
        if (object instanceof ReasonSet) {
            return (ReasonSet) object;
        }
        return object == null ? null : new ReasonSet(CRLReason.getInstance(object));
    }
}
