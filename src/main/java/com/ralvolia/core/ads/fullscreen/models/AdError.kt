/*
 * Describes an ad failure as a numeric code, a message and an optional domain.
 */
package com.ralvolia.core.ads.fullscreen.models

data class AdError(
    val code: Int,
    val message: String,
    val domain: String? = null
)
