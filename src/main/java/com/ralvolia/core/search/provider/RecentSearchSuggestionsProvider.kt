/*
 * Saves recent search queries as suggestions, and the suggestion settings are applied in onCreate
 * before the base class's own onCreate runs.
 */
package com.ralvolia.core.search.provider

import android.content.SearchRecentSuggestionsProvider
import io.ktor.util.pipeline.i_2

class RecentSearchSuggestionsProvider : SearchRecentSuggestionsProvider() {

    override fun onCreate(): Boolean {
        setupSuggestions(
            i_2.s(context!!),
            SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
        )
        return super.onCreate()
    }
}
