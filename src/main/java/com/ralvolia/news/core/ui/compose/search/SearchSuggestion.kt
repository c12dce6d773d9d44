package com.ralvolia.news.core.ui.compose.search

import androidx.compose.runtime.Immutable

/**
 * One row of the search box suggestions: [query] is the text shown (and searched), [subtitle] a
 * second line, [imageUrl] an icon, [link] where the row leads and [payload] the item it was made
 * from.
 */
@Immutable
abstract class SearchSuggestion(
    @JvmField val query: String,
    @JvmField val subtitle: String?,
    @JvmField val imageUrl: String?,
    @JvmField val link: String,
    @JvmField val payload: Any,
)
