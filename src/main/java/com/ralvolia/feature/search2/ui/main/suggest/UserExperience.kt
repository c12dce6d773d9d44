/*
 * Sealed base for suggestion kinds whose default exclusion is their lowercased text.
 */
package com.ralvolia.feature.search2.ui.main.suggest

import app.suggest.Suggestion

sealed class UserExperience(
    override val text: String,
    override val exclusions: List<String> = listOf<String>(text.lowercase()),
) : Suggestion
