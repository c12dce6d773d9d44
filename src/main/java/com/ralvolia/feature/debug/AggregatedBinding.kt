package com.ralvolia.feature.debug

/**
 * Aggregated binding information
 */
data class AggregatedBinding(
    @JvmField val boundInterface: String,
    @JvmField val boundInterfaceSimple: String,
    val implementations: List<String>
)
