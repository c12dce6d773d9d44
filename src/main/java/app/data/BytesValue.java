/*
 * Value2 holder whose constructor fills the inherited value and leaves bytes null.
 */
package app.data;

public final class BytesValue extends Value2 {

    public BytesValue(boolean z, Object bytes) {
        super(z,bytes);
    }

    public byte[] bytes;
}
