/*
 * Screen event that carries a clicked action card and its list position.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.feature.search3.data.model.ActionCard

data class ActionCardClick(val card: ActionCard, val position: Int) : ScreenMarker()
