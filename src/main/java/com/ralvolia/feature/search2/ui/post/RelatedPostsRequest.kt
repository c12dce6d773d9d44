package com.ralvolia.feature.search2.ui.post

/**
 * A data class encapsulating the request parameters for loading related posts.
 *
 * @property screenName The name of the screen where the request originates.
 * @property resultId The UID of the result to load related posts for.
 * @property startFrom The starting index for pagination.
 */
data class RelatedPostsRequest(
    val screenName: String,
    val resultId: String?,
    val startFrom: Int
)
