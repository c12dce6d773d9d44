/*
 * Bit-string value whose text depends on the constructor used: one built from another bit string
 * prints its first bytes as a hex number with pad bits cleared, and one built from raw bytes
 * prints as a plain bit string.
 */
package x509.extensions;

import org.bouncycastle.asn1.DERBitString;

public final class NetscapeCertType extends DERBitString {
    public final int kind;

    public NetscapeCertType(DERBitString bitString) {
        super(bitString.getBytes(), bitString.getPadBits());
        this.kind = 0;
    }

    public NetscapeCertType(byte[] bytes, int padBits) {
        super(bytes, padBits);
        this.kind = 1;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("NetscapeCertType: 0x");
                // Example: bytes {0x01, 0xFF} with 3 pad bits give {3, 0x01, 0xFF} and min 2; the
                // loop adds 0x01, the masked last byte 0xF8 goes to bits 8 to 15, and the text is
                // f801. No bytes print 0, and five or more bytes set min to 5, so only the first
                // four are read, unmasked.
                byte[] bytes = org.bouncycastle.util.Arrays.prepend(this.getBytes(), (byte) this.getPadBits());
                int min = Math.min(5, bytes.length - 1);
                int value = 0;
                for (int index = 1; index < min; index++) {
                    value |= (bytes[index] & 255) << ((index - 1) * 8);
                }
                // The last byte keeps only the bits not marked as padding by the first byte.
                if (1 <= min && min < 5) {
                    value |= (((byte) ((255 << (bytes[0] & 255)) & (bytes[min] & 255))) & 255) << ((min - 1) * 8);
                }
                return sb.append(Integer.toHexString(value)).toString();
            default:
                return super.toString();
        }
    }
}
