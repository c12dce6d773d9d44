package com.ralvolia.feature.cpa.ui

import android.content.Intent
import com.ralvolia.core.search.data.model.CpaOffer

/**
 * Fills the intent that opens [CpaOfferActivity] with the [offer] to show. [kind] names the screen
 * the offer was picked on.
 */
class CpaOfferIntentFactory(private val offer: CpaOffer, val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("offer", offer)
    }
}
