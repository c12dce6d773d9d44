/*
 * Value type for an offset tagged with its space. Equality compares the offsets through
 * isSameOffset and the spaces through equals, and toString formats the offset with offsetToString.
 */
package spatial

import geometry.isSameOffset
import geometry.offsetToString

/**
 * An offset paired with the space it is expressed in.
 */
class SpatialOffset(
    val offset: Long,
    val space: SpatialSpace
) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is SpatialOffset) return false

        if (!offset.isSameOffset(other.offset)) return false
        if (space != other.space) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        // Standard 31-multiplier combination of the two fields' hashes.
        result = 31 * result + space.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpatialOffset(offset=${offset.offsetToString()}, space=$space)"
    }

}
