package com.ralvolia.core.network

import com.ralvolia.feature.search2.ui.posts.PostsResponse

/**
 * Wraps a failure cause; request is nullable and may be absent.
 */
class ErrorState(val error: Throwable, val request: PostsResponse?) : NetworkResult<Nothing>() {
}
