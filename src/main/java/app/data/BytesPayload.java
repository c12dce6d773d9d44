/*
 * Value2 holder whose constructor fills the inherited value and leaves bytes null.
 */
package app.data;

public final class BytesPayload extends Value2 {

    public BytesPayload(boolean z,Object bytes) {
        super(z,bytes);
    }

    public byte[] bytes;
}
