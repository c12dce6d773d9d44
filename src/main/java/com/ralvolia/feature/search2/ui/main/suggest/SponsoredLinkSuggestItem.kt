/*
 * Wraps a sponsored link as a suggestion; its brand is the default text and, lowercased, the
 * default exclusion.
 */
package com.ralvolia.feature.search2.ui.main.suggest

import app.suggest.Suggestion
import com.ralvolia.core.search.data.model.SponsoredLink

data class SponsoredLinkSuggestItem(
    val link: SponsoredLink,
    override val text: String = link.brand,
    override val exclusions: List<String> = listOf(link.brand.lowercase()),
) : Suggestion
