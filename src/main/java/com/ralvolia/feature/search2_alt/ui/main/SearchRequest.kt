package com.ralvolia.feature.search2_alt.ui.main

/**
 * One search request: the typed query and, when the search is limited to a single source, that
 * source's id.
 */
data class SearchRequest(
    @JvmField val query: String?,
    @JvmField val sourceId: String? = null,
) {
    /** The query text, empty when there is none. */
    val searchText: String get() = query.orEmpty()

    companion object {
        /** The request before anything has been typed. */
        @JvmField
        val EMPTY = SearchRequest("")
    }
}
