/*
 * Failed NetworkResult carrying the thrown error and an optional sponsored-posts response.
 */
package com.ralvolia.core.network

import com.ralvolia.core.search.data.model.SponsoredPostsResponse

class ErrorState(val error: Throwable, val request: SponsoredPostsResponse?) : NetworkResult<Nothing>() {
}
