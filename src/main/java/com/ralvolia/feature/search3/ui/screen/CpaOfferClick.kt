/*
 * Screen marker for an offer click, together with its list position.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.core.search.data.model.CpaOffer

data class CpaOfferClick(val offer: CpaOffer, val position: Int) : ScreenMarker()
