// Stand-in for the crypto provider's entry with optional extensions, renamed into package x509:
// app.cert.ExtendedHolder reads its sequence and parses its extensions from the third element.
package x509;

import asn1.Asn1Sequence;

public class ExtendedEntry {
    public final Asn1Sequence sequence;
    public ExtensionSet extensions;

    public ExtendedEntry(Asn1Sequence sequence) {
        this.sequence = sequence;
    }
}
