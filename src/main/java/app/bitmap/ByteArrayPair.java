/*
 * Pairs two byte arrays in final fields; the array contents stay mutable.
 */
package app.bitmap;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
