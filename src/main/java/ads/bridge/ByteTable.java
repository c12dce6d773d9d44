/*
 * Builds a little-endian byte array whose first six bytes are a two-byte header followed by a
 * fixed four-byte int, with any remaining bytes left zero.
 */
package ads.bridge;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface ByteTable {
    static byte[] buildBuffer() {
        // Header and buffer size come from obfuscated constant arithmetic.
        short header = (short) (IntMixer.mix(~1529195746 & 0x70a0790 | 0x330b0e, 0x5b25ace2 & 0x27280493 | 0x30f56b4f, 1125361885,
                184839124) ^ 1037127828 % 1034949299);
        int[] parts = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856,
                1275373743};
        int part0 = parts[0];
        int part1 = parts[1];
        int part2 = parts[2];
        int part3 = parts[3];
        int part4 = parts[4];
        int part5 = parts[5];
        int part6 = parts[6];
        int part7 = parts[7];
        int part8 = parts[8];
        // The computed capacity must be at least 6, or putShort and putInt throw
        // BufferOverflowException; a negative result makes allocate throw
        // IllegalArgumentException.
        ByteBuffer buffer = ByteBuffer.allocate(IntMixer.mix(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6) ^ part7 % part8);
        // Little-endian order writes each value's low byte first.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort(header);
        buffer.putInt(1182321202);
        // array() returns the whole backing array, so its length is the allocated capacity rather
        // than the six bytes written.
        return buffer.array();
    }
}
