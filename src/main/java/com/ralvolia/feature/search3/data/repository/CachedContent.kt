package com.ralvolia.feature.search3.data.repository

/**
 * Wrapper for content data with metadata.
 */
data class CachedContent<T>(
    val data: T,
    val timestamp: Long = System.currentTimeMillis(),
    val isFromFallback: Boolean = false
)
