package app.dispatch

/** A custom ARGB color option. */
class CustomColor : ReloadBehavior() {
    val argb: Int = 0xFF007FFF.toInt()

    init {
        // The dark variant is derived from the light one.
        val lightColor = OptionColorFunction(this, 0)
        val darkColor = FunctionWrapper(lightColor, 0)
    }

    /**
     * Formatted as "custom|#" plus eight lowercase hex digits, alpha first, e.g. custom|#ff007fff.
     */
    override fun toString(): String = "custom|#" + "%08x".format(argb)

    override fun equals(other: Any?): Boolean = other is CustomColor && other.argb == argb

    override fun hashCode(): Int = argb
}
