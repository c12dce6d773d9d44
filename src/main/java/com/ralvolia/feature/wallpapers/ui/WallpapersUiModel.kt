/*
 * Holds the last loaded page, an available count and the loaded items.
 */
package com.ralvolia.feature.wallpapers.ui

data class WallpapersUiModel(
    val page: Int,
    val available: Int,
    val wallpapers: List<Any?>
)
