package com.ralvolia.feature.wallpapers.ui

import com.ralvolia.feature.wallpapers.data.model.Wallpaper

/** A cell of the wallpapers grid; [key] identifies it among the cells of one category. */
sealed interface ContentItem {
    val key: String
}

/** A loaded wallpaper. */
data class WallpaperItem(val wallpaper: Wallpaper) : ContentItem {
    override val key: String get() = "wallpaper_${wallpaper.id}"
}

/** A cell still loading at [position] of [category]. */
data class PlaceholderItem(val position: Int, val category: String) : ContentItem {
    override val key: String get() = "placeholder_$position"
}
