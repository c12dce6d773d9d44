package shapes

/** Reads one number of a "v1|..." shape config. */
object ShapeParamParser {

    /** A value that is not a number in 0..1 throws IllegalStateException. */
    @JvmStatic
    fun parse(value: String): Float {
        val number = value.trim().toFloatOrNull()
        check(number != null && number in 0f..1f) { "invalid shape parameter: $value" }
        return number
    }
}
