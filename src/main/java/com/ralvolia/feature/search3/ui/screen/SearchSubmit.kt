/*
 * Screen marker carrying the submitted search query text.
 */
package com.ralvolia.feature.search3.ui.screen

data class SearchSubmit(val query: String) : ScreenMarker()
