/*
 * Holds the three topic lists used to rebuild the chip groups.
 */
package com.ralvolia.feature.search2_alt.ui.main

data class ManageTopicsUiModel(
    val persistentTopics: List<String>,
    val selectedTopics: List<String>,
    val unselectedTopics: List<String>,
)
