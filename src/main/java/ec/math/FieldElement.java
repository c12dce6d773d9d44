/*
 * Subclasses supply the core arithmetic, and the base builds fused products, repeated squaring,
 * byte encoding and bit tests from those operations and toBigInteger. A static helper takes a
 * point's curve, chooses a wNAF window width and passes it to the curve's precompute hook.
 */
package ec.math;

import java.math.BigInteger;

import ecprecomp.WnafPrecompCallback;

public abstract class FieldElement implements ECFieldElement {
    /**
     * These are ascending bit-length limits; the loop stops at the first limit above the size, or
     * at index 6 when the size is 2305 or more.
     */
    public static final int[] WNAF_THRESHOLDS = {
        13,
        41,
        121,
        337,
        897,
        2305
    };
    public final int coordSystem;

    public FieldElement(int coordSystem) {
        this.coordSystem = coordSystem;
    }

    // Picks a wNAF window width from the curve order's bit length and registers it for precomputation.
    public static void precomputeWnaf(ECPoint2 p) {
        int i;
        ECCurve curve;
        curve = p.curve;
        if (curve == null) {
            return;
        }
        BigInteger order = curve.order;
        // When the curve has no known order, the field size plus one bit is used instead.
        int fieldSize = order == null ? curve.getFieldSize() + 1 : order.bitLength();
        for (i = 0; i < 6; i += 1) {
            if (fieldSize < WNAF_THRESHOLDS[i]) {
                break;
            }
        }
        // i is between 0 and 6, so the inner terms reduce to i + 2 and the result is i + 5, which
        // ranges from 5 to 11; a 256-bit order stops at 337, giving i = 3 and a width of 8.
        int maxWidth = Math.min(16, Math.max(2, Math.min(16, i + 2)) + 3);
        curve.precompute(p, "bc_wnaf", new WnafPrecompCallback(maxWidth, 8));
    }

    public abstract FieldElement add(FieldElement element);

    public abstract FieldElement invert();

    public int bitLength2() {
        return this.toBigInteger().bitLength();
    }

    public abstract FieldElement divide(FieldElement element);

    public byte[] getEncoded() {
        // Rounds the bit size up to whole bytes, so a 521-bit field gives 66 bytes.
        int fieldSize = (this.getFieldSize() + 7) / 8;
        return org.bouncycastle.util.b_2.a(this.toBigInteger(), fieldSize);
    }

    public abstract int getFieldSize();

    public abstract int getCoordType();

    public abstract FieldElement negate();

    public boolean isOne() {
        // For a non-negative value, a bit length of 1 holds only for the value 1.
        return this.bitLength2() == 1;
    }

    public boolean isZero() {
        return this.toBigInteger().signum() == 0;
    }

    public abstract ECPoint2 toPoint(int coordType);

    public abstract FieldElement multiply(FieldElement element);

    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return this.multiply(b).subtract(x.multiply(y));
    }

    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return this.multiply(b).add(x.multiply(y));
    }

    public abstract FieldElement twice();

    public abstract FieldElement sqrt();

    public abstract FieldElement square();

    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        return this.square().add(x.multiply(y));
    }

    /**
     * Squares the value pow times, which gives this raised to 2^pow; pow = 3 yields this^8, and a
     * pow of zero or less returns this unchanged.
     */
    public FieldElement squarePow(int pow) {
        FieldElement r = this;
        for (int i = 0; i < pow; ++i) {
            r = r.square();
        }
        return r;
    }

    @Override
    public String toString() {
        // Only coordinate system 2 prints the value in hex; any other system falls back to
        // Object's identity string.
        switch (this.coordSystem) {
            case 2:
                BigInteger bigInt = this.toBigInteger();
                return bigInt.toString(16);
            default:
                return super.toString();
        }
    }

    public abstract FieldElement subtract(FieldElement element);

    public boolean testBitZero() {
        return this.toBigInteger().testBit(0);
    }

    public abstract BigInteger toBigInteger();
}
