/*
 * An Iterator that can also return its next element as a primitive byte.
 */
package ads.bridge;

import java.util.Iterator;

public interface ByteIterator extends Iterator {
    byte nextByte();
}
