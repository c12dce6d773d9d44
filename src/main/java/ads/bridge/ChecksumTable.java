/*
 * Builds a static int table once at class load, setting its first four entries to fixed constants.
 */
package ads.bridge;

public abstract class ChecksumTable {
    public static final int[] TABLE;

    static {
        // The length is InternalUtils.combine XOR a constant; it must be at least four, or the
        // stores below fail class initialization.
        int[] values = new int[InternalUtils.combine(~1900553541 & 0x4db8228 | 0x402868d0, 0x71482545 & 0x44f3ca6c | 0x6a284dc5,
                -1735632017, 105645362) ^ 1887658390 % 1402961682];
        values[0] = 1023545143;
        values[1] = 398190786;
        values[2] = 81963201;
        values[3] = 777139846;
        TABLE = values;
    }
}
