/*
 * Immutable named place with coordinates, compared by value.
 */
package com.ralvolia.core.ui.components

data class PlaceItem(
    val name: String,
    val latitude: Double,
    val longitude: Double
)
