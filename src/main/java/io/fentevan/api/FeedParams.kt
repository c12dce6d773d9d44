/*
 * Serializable app token and feed id; the no-argument constructor fills both with fixed values.
 */
package io.fentevan.api

import kotlinx.serialization.Serializable

@Serializable
data class FeedParams(
    val appToken: String,
    val feedId: String
) {
    constructor() : this(
        appToken = "YOUR_APP_TOKEN",
        feedId = "1ffd2e33-7d3c-44d2-ba3f-6b746abb6fd7"
    )
}
