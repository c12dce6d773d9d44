/*
 * Labelled byte value reported as a non-private key parameter; it holds its own copy of the bytes.
 */
package crypto.asn1.tags;

import org.bouncycastle.util.Arrays;

public final class UntaggedBytes extends TaggedValue {
    public final byte[] value;

    public UntaggedBytes(byte[] bytes, String label) {
        super(false, label);
        this.value = Arrays.clone(bytes);
    }
}
