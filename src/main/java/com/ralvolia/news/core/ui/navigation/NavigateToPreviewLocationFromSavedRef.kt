package com.ralvolia.news.core.ui.navigation

import androidx.navigation.NavController
import velreno.VelreNo

/** Opens the preview of a location on the bound [NavController]. */
internal class NavigateToPreviewLocationFromSavedRef(private val receiver: Any?) : (VelreNo) -> Unit {

    /**
     * Receiver must be a NavController; null or another type throws at this cast.
     */
    override fun invoke(velreNo: VelreNo) {
        (receiver as NavController).navigateToPreviewLocation(velreNo)
    }
}
