/*
 * A suggestion provider that reports an unlimited limit but always returns an empty list, whatever
 * the query, exclusions or limit.
 */
package com.ralvolia.feature.search3.debug

import app.suggest.Suggestion
import suggestion.SuggestionProvider

class DebugCommandSuggestionProvider() : SuggestionProvider {
    override val limit: Int
        get() = Int.MAX_VALUE

    override suspend fun getSuggestions(query: String?, exclude: List<String>, limit: Int): List<Suggestion> {
        return emptyList()
    }
}
