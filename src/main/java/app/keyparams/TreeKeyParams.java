/*
 * Mutable holder for three int dimensions, two three-dimensional short tables and two short
 * vectors. Its equals and hashCode depend on array contents, not on identity. equals checks the
 * dimensions first, then each table slice by slice, then the two vectors.
 */
package app.keyparams;

import org.bouncycastle.util.Arrays;

public final class TreeKeyParams {

    public int dimensionA;
    public int dimensionB;
    public int dimensionC;
    public short[][][] firstTable;
    public short[][][] secondTable;
    public short[][] firstVector;
    public short[] secondVector;

    @Override
    public final boolean equals(Object obj) {

        if (obj == null) return false;
        if (!(obj instanceof TreeKeyParams)) return false;

        TreeKeyParams other = (TreeKeyParams) obj;

        if (dimensionA != other.dimensionA) return false;
        if (dimensionB != other.dimensionB) return false;
        if (dimensionC != other.dimensionC) return false;

        boolean firstEqual;
        // A null table on either side throws NullPointerException here, because length is read
        // directly.
        if (firstTable.length != other.firstTable.length) {
            firstEqual = false;
        } else {
            firstEqual = true;
            for (int i = firstTable.length - 1; i >= 0; i--) {
                // &= keeps comparing every slice even after a mismatch, and deepEquals compares
                // the nested short arrays by value.
                firstEqual &= java.util.Arrays.deepEquals(firstTable[i], other.firstTable[i]);
            }
        }
        if (!firstEqual) return false;

        boolean secondEqual;
        if (secondTable.length != other.secondTable.length) {
            secondEqual = false;
        } else {
            secondEqual = true;
            for (int i = secondTable.length - 1; i >= 0; i--) {
                secondEqual &= java.util.Arrays.deepEquals(secondTable[i], other.secondTable[i]);
            }
        }
        if (!secondEqual) return false;

        if (!java.util.Arrays.deepEquals(firstVector, other.firstVector)) return false;
        return Arrays.areEqual(secondVector, other.secondVector);
    }

    @Override
    public final int hashCode() {
        // For dimensions 1, 2 and 3 this gives ((1*37+2)*37+3)*37 = 53502.
        int state = ((dimensionA * 37 + dimensionB) * 37 + dimensionC) * 37;

        int tableHash = 0;
        for (int i = 0; i != firstTable.length; i++) {
            // Each slice's hash is folded in with multiplier 257, and int overflow wraps without
            // error.
            tableHash = tableHash * 257 + Arrays.hashCode(firstTable[i]);
        }
        state = (tableHash + state) * 37;

        tableHash = 0;
        for (int i = 0; i != secondTable.length; i++) {
            tableHash = tableHash * 257 + Arrays.hashCode(secondTable[i]);
        }

        state = (Arrays.hashCode(firstVector) + (tableHash + state) * 37) * 37;
        return Arrays.hashCode(secondVector) + state;
    }
}
