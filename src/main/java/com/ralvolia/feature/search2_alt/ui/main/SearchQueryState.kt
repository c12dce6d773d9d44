package com.ralvolia.feature.search2_alt.ui.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The text of the search field, observable by composition.
 */
class SearchQueryState {
    var query: String by mutableStateOf("")
        private set

    fun setQuery(text: String) {
        query = text
    }
}
