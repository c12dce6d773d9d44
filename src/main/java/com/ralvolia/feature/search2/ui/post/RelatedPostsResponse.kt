/*
 * One page of sponsored posts, a first-page flag and the request for the next page.
 */
package com.ralvolia.feature.search2.ui.post

import com.ralvolia.core.search.data.model.SponsoredPost

internal data class RelatedPostsResponse(
    val posts: List<SponsoredPost>,
    val isFirstPage: Boolean,
    val nextPageToken: RelatedPostsRequest?
)
