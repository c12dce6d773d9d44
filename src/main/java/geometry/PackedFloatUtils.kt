@file:JvmName("PackedFloatUtils")

package geometry

// Offsets packed in one Long, x in the high 32 bits and y in the low 32 bits (flow layout's AnimationValues).

fun packedEquals(a: Long, b: Long): Boolean = a == b

fun packedToString(packed: Long): String = "(" + (packed shr 32).toInt() + ", " + packed.toInt() + ")"
