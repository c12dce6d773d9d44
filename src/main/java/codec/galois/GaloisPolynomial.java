/*
 * Polynomials over a GaloisField, stored highest-degree coefficient first, with degree equal to
 * the array length minus one. The constructor removes leading zeros, so only the zero polynomial
 * has coefficients[0] == 0. addOrSubtract relies on that to spot zero operands. toString prints
 * each coefficient as a power of a, using the field's log table.
 */
package codec.galois;

public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        // An empty array has no degree, so it is rejected.
        if (coefficients.length == 0)
            throw new IllegalArgumentException();
        this.field = field;
        var coefficientsLength = coefficients.length;
        // strip leading zero coefficients
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // For example, {0, 0, 5, 3} gives firstNonZero 2 and keeps {5, 3}, while {0, 0, 0}
            // runs to the end and becomes {0}.
            var firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0)
                ++firstNonZero;
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                var newCoefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, newCoefficients, 0, newCoefficients.length);
                coefficients = newCoefficients;
                this.coefficients = coefficients;
            }
        } else {
            // Here the caller's array is kept as given, without a copy.
            this.coefficients = coefficients;
        }
    }

    public final GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        // GaloisField does not override equals, so this compares identity: a separately built
        // field with the same parameters is rejected.
        if (!this.field.equals(other.field))
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        // Because the constructor strips leading zeros, a zero leading coefficient means the whole
        // polynomial is zero, so the other operand is returned unchanged.
        if (this.coefficients[0] == 0)
            return other;
        var otherCoefficients = other.coefficients;
        if (otherCoefficients[0] == 0)
            return this;
        var smallerCoefficients = this.coefficients;
        var largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            var temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        var sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        // In characteristic two, addition and subtraction are both XOR. For {1, 2, 3} and {5, 6},
        // lengthDiff is 1 and the result is {1, 7, 5}.
        for(int i = lengthDiff; i < largerCoefficients.length; ++i)
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];

        // Equal leading terms cancel and the constructor trims them: {3, 4} plus {3, 1} gives {0,
        // 5}, which is stored as {5}.
        return new GaloisPolynomial(field, sumDiff);
    }

    public final int degree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        var result = new StringBuilder(degree() * 8);
        int degree = this.degree();

        // With FIELD_16 and {1, 2, 3}: the coefficient 1 on x^2 prints just "x^2", 2 has log 1 and
        // adds " + ax", and 3 has log 4 and adds " + a^4", so the text is "x^2 + ax + a^4".
        for(int i = degree; i >= 0; --i) {
            int num = this.coefficients[this.coefficients.length - 1 - i];
            if (num != 0) {
                if (num < 0) {
                    result.append(" - ");
                    num = -num;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }

                if (i == 0 || num != 1) {
                    if (num == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = this.field.logTable[num];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }

                if (i != 0) {
                    if (i == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(i);
                    }
                }
            }
        }

        return result.toString();
    }
}
