/*
 * An abstract sink whose subclasses write len bytes of b starting at offset off.
 */
package ads.bridge;

import java.io.IOException;

public abstract class ByteWriter {
    public abstract void write(byte[] b, int off, int len) throws IOException;
}
