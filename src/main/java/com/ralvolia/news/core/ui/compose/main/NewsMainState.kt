/*
 * Holds three lists as the main screen's state, each typed as List<Any>.
 */
package com.ralvolia.news.core.ui.compose.main

data class NewsMainState(
    val preferredSources: List<Any>,
    val dynamicCategories: List<Any>,
    val categories: List<Any>,
) {
    /**
     * Output starts with State, not the class name.
     */
    override fun toString(): String =
        "State(preferredSources=$preferredSources, dynamicCategories=$dynamicCategories, categories=$categories)"
}
