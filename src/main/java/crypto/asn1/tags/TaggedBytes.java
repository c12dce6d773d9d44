/*
 * Labelled byte value reported as a private key parameter; it holds its own copy of the bytes.
 */
package crypto.asn1.tags;

import org.bouncycastle.util.Arrays;

public final class TaggedBytes extends TaggedValue {
    public final byte[] value;

    public TaggedBytes(byte[] bytes, String label) {
        super(true, label);
        this.value = Arrays.clone(bytes);
    }
}
