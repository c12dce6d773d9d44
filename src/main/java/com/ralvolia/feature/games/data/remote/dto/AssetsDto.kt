/*
 * Nullable asset strings for a game plus a screens list, all defaulting to null; @Keep protects
 * them from code shrinking.
 */
package com.ralvolia.feature.games.data.remote.dto

import androidx.annotation.Keep

@Keep
data class AssetsDto(
	val brick: String? = null,
	val brickTiny: String? = null,
	val cover: String? = null,
	val coverTiny: String? = null,
	val screens: List<String>? = null,
	val square: String? = null,
	val thumb: String? = null,
	val wall: String? = null
)
