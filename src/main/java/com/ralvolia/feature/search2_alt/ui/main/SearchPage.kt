package com.ralvolia.feature.search2_alt.ui.main

/**
 * Pages of the search screen that a suggestion can switch to.
 */
enum class SearchPage { Results }
