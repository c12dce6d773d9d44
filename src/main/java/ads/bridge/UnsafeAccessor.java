/*
 * Unsafe-backed accessor that stores doubles, floats, bytes and booleans by turning them into raw
 * long, int or byte forms. Doubles and floats pass through their IEEE bit patterns, so values
 * round-trip exactly, except that every NaN is written as the canonical NaN. Byte and boolean
 * access use b93's direct byte routines when b93.g is set. The mode picks a switch branch, but in
 * every method both branches run the same code.
 */
package ads.bridge;

import dramerex.a93;
import dramerex.b93;

import sun.misc.Unsafe;

public final class UnsafeAccessor extends a93 {
    /**
     * Set in the constructor and switched on by every method; in each method both branches behave
     * the same.
     */
    public final int mode;

    public UnsafeAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.mode = i;
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, double d) {
        switch (this.mode) {
            case 0:
                // Calls the long overload, not this one, with the 64-bit pattern; for example, 1.0
                // is stored as 0x3FF0000000000000.
                a(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                a(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, float f) {
        switch (this.mode) {
            case 0:
                // The (int, long, Object) argument order selects a different overload from this
                // method's own, so there is no recursion.
                a(Float.floatToIntBits(f), j, obj);
                return;
            default:
                a(Float.floatToIntBits(f), j, obj);
                return;
        }
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, byte b) {
        switch (this.mode) {
            case 0:
                // b93.g decides which of b93's two byte writers performs the store.
                if (b93.g) {
                    b93.a(obj, j, b);
                    return;
                } else {
                    b93.b(obj, j, b);
                    return;
                }
            default:
                if (b93.g) {
                    b93.a(obj, j, b);
                    return;
                } else {
                    b93.b(obj, j, b);
                    return;
                }
        }
    }

    @Override // dramerex.a93
    public final void a(Object obj, long j, boolean value) {
        switch (this.mode) {
            case 0:
                if (b93.g) {
                    // true is stored as 1 and false as 0.
                    b93.a(obj, j, value ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    b93.b(obj, j, value ? (byte) 1 : (byte) 0);
                    return;
                }
            default:
                if (b93.g) {
                    b93.a(obj, j, value ? (byte) 1 : (byte) 0);
                    return;
                } else {
                    b93.b(obj, j, value ? (byte) 1 : (byte) 0);
                    return;
                }
        }
    }

    // Without direct byte access, reads the aligned int and extracts the byte
    @Override // dramerex.a93
    public final byte b(Object obj, long j) {
        switch (this.mode) {
            case 0:
                // For j = 6, the int at offset 4 (6 & ~3) is read, shifted right by (6 & 3) * 8 =
                // 16 bits and masked to 8 bits, which takes the byte order to be little-endian.
                return b93.g ? b93.a(obj, j) : (byte) (b93.c.e(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff);
            default:
                return b93.g ? b93.a(obj, j) : (byte) (b93.c.e(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff);
        }
    }

    @Override // dramerex.a93
    public final double c(Object obj, long j) {
        switch (this.mode) {
            case 0:
                // Reads the 64-bit pattern through f and reinterprets it, the reverse of the
                // double store.
                return Double.longBitsToDouble(f(obj, j));
            default:
                return Double.longBitsToDouble(f(obj, j));
        }
    }

    @Override // dramerex.a93
    public final float d(Object obj, long j) {
        switch (this.mode) {
            case 0:
                // Reads the 32-bit pattern through e and reinterprets it, the reverse of the float
                // store.
                return Float.intBitsToFloat(e(obj, j));
            default:
                return Float.intBitsToFloat(e(obj, j));
        }
    }

    @Override // dramerex.a93
    public final boolean a(Object obj, long j) {
        switch (this.mode) {
            case 0:
                // Any nonzero byte reads as true, not only 1.
                return b93.g ? b93.a(obj, j) != 0 : (byte) (b93.c.e(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;
            default:
                return b93.g ? b93.a(obj, j) != 0 : (byte) (b93.c.e(obj, ~3L & j) >>> (int) ((j & 3L) << 3) & 0xff) != 0;
        }
    }
}
