/*
 * Implementers supply raw text, and extractGroup takes the first capture group of the first regex
 * match in it.
 */
package ads.bridge

interface MatchExtractor {
    suspend fun fetchRaw(): String?

    suspend fun fetchPrimary(): Int?

    companion object {
        // Forces initialization of RegexPatterns.
        private val begin: Boolean = RegexPatterns.pattern.let { true }

        // Returns null when fetchRaw gives null or nothing matches. Destructuring needs the
        // pattern to define a group.
        suspend fun MatchExtractor.extractGroup(): String? =
            fetchRaw()?.let { raw ->
                RegexPatterns.pattern.find(raw)?.let { match ->
                    val (group1) = match.destructured
                    group1
                }
            }
    }
}
