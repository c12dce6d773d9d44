// Stand-in for the crypto provider's shrunk ASN.1 bit string (its served BouncyCastle counterpart does
// not expose the data field): data holds the pad-bit count, then the bytes; only the members
// x509.extensions.NetscapeCertType calls.
package asn1;

public class BitString {
    protected final byte[] data;

    public BitString(byte[] bytes, int padBits) {
        if (padBits < 0 || padBits > 7 || (bytes.length == 0 && padBits != 0)) {
            throw new IllegalArgumentException("pad bits out of range");
        }
        data = new byte[bytes.length + 1];
        data[0] = (byte) padBits;
        System.arraycopy(bytes, 0, data, 1, bytes.length);
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[data.length - 1];
        System.arraycopy(data, 1, bytes, 0, bytes.length);
        return bytes;
    }

    public int getPadBits() {
        return data[0] & 0xFF;
    }
}
