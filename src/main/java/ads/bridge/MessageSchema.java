/*
 * Operations for one message type: create, write, merge from a reader, copy, parse a byte range,
 * check initialization, size, compare, freeze and hash. Each method takes the message as an
 * argument instead of acting on itself.
 */
package ads.bridge;

import dramerex.hi;
import dramerex.ki0;
import dramerex.rp0;
import dramerex.vb1;

import java.io.IOException;

public interface MessageSchema {
    public rp0 newInstance();

    public void writeTo(Object message, Capability writer) throws IOException;

    public void mergeFrom(Object message, InputReader reader, ki0 registry) throws IOException;

    public void copy(Object message, Object other);

    public void parseFrom(Object message, byte[] bytes, int start, int end, hi context) throws vb1;

    public boolean isInitialized(Object message);

    public int serializedSize(Object message);

    boolean isEqual(Object message, Object other);

    void makeImmutable(Object message);

    int computeHashCode(Object message);
}
