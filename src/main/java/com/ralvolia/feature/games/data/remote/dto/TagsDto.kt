package com.ralvolia.feature.games.data.remote.dto

import androidx.annotation.Keep

@Keep
data class TagsDto(
    val de: List<String>? = null,
    val en: List<String>? = null,
    val es: List<String>? = null,
    val fr: List<String>? = null,
) {
    // Falls back to the English tags when the requested language has none.
    fun localized(language: String = "en"): List<String> {
        // Any code other than de, fr or es, including "en", selects the English list.
        val tags = when (language) {
            "de" -> de
            "fr" -> fr
            "es" -> es
            else -> en
        }
        // A missing or empty English list gives an empty list, never null.
        return if (tags.isNullOrEmpty()) en ?: emptyList() else tags
    }
}
