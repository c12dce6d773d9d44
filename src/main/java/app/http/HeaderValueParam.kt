package app.http

import java.util.Locale

data class HeaderValueParam(
    val name: String,
    val value: String,
) {
    /**
     * Equality ignores case, and it must stay consistent with the lowercased hash
     * below.
     */
    override fun equals(other: Any?): Boolean = other is HeaderValueParam && other.name.equals(name, ignoreCase = true) && other.value.equals(value, ignoreCase = true)
    override fun hashCode(): Int {
        // The hash uses lowercased name and value, so pairs that differ only in case hash alike.
        var r = name.lowercase(Locale.ROOT).hashCode()
        r += 31 * r + value.lowercase(Locale.ROOT).hashCode()
        return r
    }
    override fun toString(): String = "HeaderValueParam(name=$name, value=$value, escapeValue=false)"
}
