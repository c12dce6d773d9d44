/*
 * Carries an ad unit id plus test-mode and retry settings, each with a default.
 */
package com.ralvolia.core.ads.fullscreen.models

data class AdConfig(
    val adUnitId: String,
    val testMode: Boolean = false,
    val retryAttempts: Int = 3,
    val retryDelayMs: Long = 5000
)
