/*
 * Screen marker for a sponsored link click and its list position.
 */
package com.ralvolia.feature.search3.ui.screen

import com.ralvolia.core.search.data.model.SponsoredLink

data class SponsoredLinkClick(val link: SponsoredLink, val position: Int) : ScreenMarker()
