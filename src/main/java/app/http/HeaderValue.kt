/*
 * A header value with its parameters and a derived quality.
 */
package app.http

data class HeaderValue(
    val value: String,
    val params: List<HeaderValueParam> = emptyList(),
) {
    /**
     * Uses the first "q" parameter, matched case-sensitively. A missing or unparsable value, or
     * one outside 0..1, gives 1.0: q=0.5 gives 0.5, and q=2 gives 1.0.
     */
    val quality: Double = run {
        val p = params.firstOrNull { it.name == "q" } ?: return@run 1.0
        val q = p.value.toDoubleOrNull() ?: return@run 1.0
        if (q in 0.0..1.0) q else 1.0
    }
}
