/*
 * Holds the location list that LocationBar reads from a successful state.
 */
package com.ralvolia.news.core.ui.compose.local

internal data class LocationItemsState(
    val items: List<LocationItem>
)
