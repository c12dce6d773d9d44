package app.cert;

import org.bouncycastle.asn1.x509.TBSCertList;
import org.bouncycastle.asn1.x509.Extension;

import org.bouncycastle.asn1.x509.CRLReason;

public final class ExtendedHolder {
    public CRLReason reasons;

    /**
     * Starts with the given reasons. When bl is set and the entry has three elements, a reasonCode
     * extension replaces them.
     */
    public ExtendedHolder(TBSCertList.CRLEntry entry, boolean bl, CRLReason reasonSet) {
        this.reasons = reasonSet;
        if (bl && entry.hasExtensions()) {
            Extension extension = entry.getExtensions().getExtension(Extension.reasonCode);
            if (extension != null) {
                this.reasons = CRLReason.getInstance(extension.getParsedValue());
            }
        }
    }
}
