package io.fentevan.viewmodel

/**
 * UI state for Preferences screen using data class.
 */
data class PreferencesUiState(
    val selectedSources: Set<String> = emptySet(),
    val selectedTopics: Set<String> = emptySet(),
    val isLoading: Boolean = false,
    val error: String? = null
)
