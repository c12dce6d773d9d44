/*
 * Converts between sp and dp by passing the two paired arrays to Y_2.d, swapping their order for
 * the opposite direction. The arrays are checked once, at construction. Equality, hashing and
 * toString use the array contents, not identity.
 */
package ui.fontscale

import androidx.lifecycle.Y_2

class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) :
    ScaleConverter {
    init { // Check arg
        // Arrays of sizes 3 and 4, or two empty arrays, throw IllegalArgumentException. The arrays
        // are stored without copying, so later changes made by the caller affect conversion.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertSpToDp(sp: Float): Float {
        return Y_2.d(sp, toDpValues, fromSpValues)
    }

    override fun convertDpToSp(dp: Float): Float {
        return Y_2.d(dp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return (fromSpValues.contentEquals(other.fromSpValues)
                && toDpValues.contentEquals(other.toDpValues))
    }

    override fun hashCode(): Int {
        // Only the first hash is multiplied by 31 before the second is added. Arrays with equal
        // contents still give equal hashes, which keeps hashCode consistent with equals.
        var result = 31 * fromSpValues.contentHashCode()
        result = result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return ("FontScaleConverter{"
                + "fromSpValues=" + fromSpValues.contentToString() + ", "
                + "toDpValues=" + toDpValues.contentToString() + "}")
    }
}
