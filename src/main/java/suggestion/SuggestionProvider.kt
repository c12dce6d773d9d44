package suggestion

import app.suggest.Suggestion

/**
 * A source of search suggestions for a query.
 */
interface SuggestionProvider {
    /** Most suggestions this provider gives. */
    val limit: Int

    /**
     * Suggestions for [query] (null or empty for the idle list), leaving out the entries in
     * [exclude], at most [limit] of them.
     */
    suspend fun getSuggestions(query: String?, exclude: List<String>, limit: Int): List<Suggestion>
}
