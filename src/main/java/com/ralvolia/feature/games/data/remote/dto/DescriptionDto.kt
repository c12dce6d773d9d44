/*
 * Per-language description texts, each nullable, which localized resolves to one string.
 */
package com.ralvolia.feature.games.data.remote.dto

import androidx.annotation.Keep

@Keep
data class DescriptionDto(
	val de: String? = null,
	val en: String? = null,
	val es: String? = null,
	val fr: String? = null
) {
	/**
	 * de, es or fr use their own text unless it is null or empty, then en, then an empty string;
	 * any other code reads en directly.
	 */
	fun localized(language: String = "en"): String {
		return when (language) {
			"de" -> de?.takeIf { it.isNotEmpty() } ?: en ?: ""
			"es" -> es?.takeIf { it.isNotEmpty() } ?: en ?: ""
			"fr" -> fr?.takeIf { it.isNotEmpty() } ?: en ?: ""
			else -> en ?: ""
		}
	}
}
