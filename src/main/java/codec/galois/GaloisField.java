/*
 * Arithmetic for binary fields with size elements, built from a primitive polynomial. The
 * constructor fills an exponent table by repeated doubling with reduction and then inverts it into
 * a log table. multiply adds the two logs modulo size - 1. Six shared fields are declared as
 * constants.
 */
package codec.galois;

public final class GaloisField {
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256 = new GaloisField(0x11d, 256, 0);
    public static final GaloisField FIELD_256_ALT = new GaloisField(0x12d, 256, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int generatorBase;
    public final GaloisPolynomial zeroPoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // build exponent and logarithm tables from the primitive polynomial
        int x = 1;
        // A doubled value that reaches size is reduced by XOR with primitive. For FIELD_16 (0x13)
        // the values run 1, 2, 4, 8, and then 16 becomes 3, so expTable[4] is 3.
        for (int i = 0; i < size; ++i) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // The loop stops before size - 1 because expTable[size - 1] is 1 again and would overwrite
        // logTable[1] = 0. logTable[0] is never set and stays 0, so multiply checks for zero
        // before reading it.
        for (int i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPoly = new GaloisPolynomial(this, new int[] { 0 });
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // In FIELD_16, 9 times 9 gives logs 14 + 14 = 28, which reduces mod 15 to 13, and
        // expTable[13] is 13.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(',')
                .append(this.size).append(')').toString();
    }
}
