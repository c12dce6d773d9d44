/*
 * Per-language category lists, each nullable, which localized reduces to one list for a language
 * code.
 */
package com.ralvolia.feature.games.data.remote.dto

import androidx.annotation.Keep

@Keep
data class CategoriesDto(
	val de: List<String>? = null,
	val en: List<String>? = null,
	val es: List<String>? = null,
	val fr: List<String>? = null
) {
	/**
	 * de, es and fr fall back to en when their list is null or empty. For example, fr=[] and
	 * en=[Puzzle] gives [Puzzle]. Other codes read en, then an empty list.
	 */
	fun localized(language: String = "en"): List<String> {
		return when (language) {
			"de" -> de?.takeIf { it.isNotEmpty() } ?: en ?: emptyList()
			"es" -> es?.takeIf { it.isNotEmpty() } ?: en ?: emptyList()
			"fr" -> fr?.takeIf { it.isNotEmpty() } ?: en ?: emptyList()
			else -> en ?: emptyList()
		}
	}
}
