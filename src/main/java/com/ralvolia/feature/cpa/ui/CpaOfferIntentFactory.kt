package com.ralvolia.feature.cpa.ui

import android.os.Bundle
import com.ralvolia.core.search.data.model.CpaOffer

/**
 * Fills the extras bundle of the intent that opens [CpaOfferActivity] with the [offer] to show.
 * [kind] names the screen the offer was picked on.
 */
class CpaOfferIntentFactory(private val offer: CpaOffer, val kind: Int) : (Any?) -> Any? {
    override fun invoke(bundle: Any?): Any? = (bundle as Bundle).putParcelable("offer", offer)
}
