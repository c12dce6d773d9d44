package com.ralvolia.feature.debug

/**
 * Aggregated binding information
 */
data class AggregatedBinding(
    val boundInterface: String,
    val boundInterfaceSimple: String,
    val implementations: List<String>
)
