package io.fentevan.viewmodel

/**
 * UI state for feed screen.
 * Consolidates all feed-related state into a single immutable data class.
 */
data class FeedUiState(
    val feedId: String? = null,
    val generationTimestamp: Long? = null,
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val hasMore: Boolean = true,
    val nextLink: String? = null
)
