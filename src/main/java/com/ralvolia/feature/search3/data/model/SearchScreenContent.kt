/*
 * State of one named search screen: its components in order, padding, loading flag and optional
 * error message.
 */
package com.ralvolia.feature.search3.data.model

data class SearchScreenContent(
    val name: String,
    val components: List<SearchUiComponent> = emptyList(),
    val contentPadding: ContentPadding = ContentPadding(),
    val isLoading: Boolean = false,
    val error: String? = null
)
