// Stand-in for the crypto provider's ASN.1 sequence, renamed into package asn1: app.cert.ExtendedHolder reads
// size() and elementAt(i); hands on to the served ASN1Sequence.
package asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

public class Asn1Sequence {
    public final ASN1Sequence sequence;

    public Asn1Sequence(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    public int size() {
        return sequence.size();
    }

    public ASN1Encodable elementAt(int index) {
        return sequence.getObjectAt(index);
    }
}
