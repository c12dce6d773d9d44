package util.collect;

public abstract class DigitWriter {
    public static final long[] POWERS_OF_TEN_LONG;
    public static final int[] POWERS_OF_TEN_INT;

    static {
        // 19 entries, from 10^0 to 10^18, because 10^19 no longer fits in a long.
        POWERS_OF_TEN_LONG = new long[19];
        POWERS_OF_TEN_LONG[0] = 1L;

        for (int i = 1; i < POWERS_OF_TEN_LONG.length; i++)
            POWERS_OF_TEN_LONG[i] = POWERS_OF_TEN_LONG[i - 1] * 10L;

        // 10 entries, from 10^0 to 10^9, the largest power of ten that fits in an int.
        POWERS_OF_TEN_INT = new int[10];
        POWERS_OF_TEN_INT[0] = 1;

        for (int i = 1; i < POWERS_OF_TEN_INT.length; i++)
            POWERS_OF_TEN_INT[i] = POWERS_OF_TEN_INT[i - 1] * 10;
    }

    // Writes the decimal digits of value, starting at the power of ten digitIndex, into buffer
    // from offset on and returns the offset after the last digit; with omitTrailingZeros it
    // stops as soon as the remaining value is zero.
    public static int writeDigits(long value, int digitIndex, boolean omitTrailingZeros, byte[] buffer, int offset) {
        // Value must be non-negative and below 10^(digitIndex+1), or bytes outside '0'..'9' are
        // written, and buffer needs digitIndex + 1 free bytes. Long division runs only while the
        // value exceeds the int range or the index exceeds the int table. For example, 1200 at index 3 writes "1200", or "12" when
        // omitting zeros, and 5 at index 2 writes "005".
        while ((value > Integer.MAX_VALUE || digitIndex >= POWERS_OF_TEN_INT.length) && (!omitTrailingZeros || value > 0)) {
            long power = POWERS_OF_TEN_LONG[digitIndex];
            long digit = value / power;
            value -= power * digit;
            buffer[offset] = (byte) (digit + 48L); //'0'
            ++offset;
            --digitIndex;
        }

        int remaining = (int) value;
        while (digitIndex >= 0 && (!omitTrailingZeros || remaining > 0)) {
            int power = POWERS_OF_TEN_INT[digitIndex];
            int digit = remaining / power;
            remaining -= power * digit;
            buffer[offset] = (byte) (digit + 48); //'0'
            ++offset;
            --digitIndex;
        }

        return offset;
    }
}
