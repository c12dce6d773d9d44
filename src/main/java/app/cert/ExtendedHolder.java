package app.cert;

import x509.ExtendedEntry;
import x509.Extension;
import x509.ExtensionSet;
import x509.ReasonSet;

import asn1.Asn1Sequence;

public final class ExtendedHolder {
    public ReasonSet reasons;

    /**
     * Starts with the given reasons. When bl is set and the entry has three elements, a REASONS
     * extension replaces them.
     */
    public ExtendedHolder(ExtendedEntry entry, boolean bl, ReasonSet reasonSet) {
        this.reasons = reasonSet;
        if (bl && entry.sequence.size() == 3) {
            Asn1Sequence sequence = entry.sequence;
            // extensions are parsed lazily from the third element
            if (entry.extensions == null && sequence.size() == 3) {
                entry.extensions = ExtensionSet.getInstance(sequence.elementAt(2));
            }
            // The size check above ensures that extensions were parsed if they were still null.
            Extension extension = entry.extensions.getExtension(Extension.REASONS);
            if (extension != null) {
                this.reasons = ReasonSet.getInstance(extension.getParsedValue());
            }
        }
    }
}
