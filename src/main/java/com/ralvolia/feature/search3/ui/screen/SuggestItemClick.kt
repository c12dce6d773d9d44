/*
 * Screen marker for a suggestion click and its position in the list.
 */
package com.ralvolia.feature.search3.ui.screen

import app.suggest.Suggestion

data class SuggestItemClick(val item: Suggestion, val position: Int) : ScreenMarker()
