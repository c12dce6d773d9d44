/*
 * Wraps a result set: two totals plus the wallpaper list read from the JSON "hits" key, and it is
 * Parcelable as a whole.
 */
package com.ralvolia.feature.wallpapers.data.model

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Wallpapers(
    @field:JsonName("total") val total: Int,
    @field:JsonName("totalHits") val totalHits: Int,
    @field:JsonName("hits") val wallpapers: List<Wallpaper>
) : Parcelable
