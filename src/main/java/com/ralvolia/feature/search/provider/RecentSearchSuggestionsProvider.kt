/*
 * Stores past search queries as recent suggestions, configured in onCreate.
 */
package com.ralvolia.feature.search.provider

import android.content.SearchRecentSuggestionsProvider
import androidx.compose.runtime.internal.StabilityInferred
import common.LocationStore

@StabilityInferred(parameters = 1)
class RecentSearchSuggestionsProvider : SearchRecentSuggestionsProvider() {

    override fun onCreate(): Boolean {
        // setupSuggestions runs before super.onCreate so the authority and mode are set first; a
        // null context throws here.
        setupSuggestions(
            LocationStore.getSearchSuggestionsAuthority(context!!),
            SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
        )
        return super.onCreate()
    }
}
