@file:JvmName("OffsetExtensions")

package geometry

// Offsets packed in one Long (see PackedFloatUtils), as SpatialOffset compares and prints them.

fun Long.isSameOffset(other: Long): Boolean = packedEquals(this, other)

fun Long.offsetToString(): String = packedToString(this)
