package com.ralvolia.feature.cpa.ui

import app.ads.NativeAdAdapter
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.bumptech.glide.Glide
import com.ralvolia.core.ads.R as AdsR

/**
 * Builds the value for the given type on each call: 0 yields a Glide request manager, any other
 * value a banner native-ad adapter tagged with the offer's id and category.
 */
class CpaOfferSupplier(

    private val activity: CpaOfferActivity,

    private val type: Int

) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> Glide.with(activity)
            else -> NativeAdAdapter(
                activity,
                activity.lifecycleCallbacks,
                EetNativeAdSize.BANNER,
                activity.getString(AdsR.string.admob_native_banner),
                f_2.E(activity),
                "_cpa",
                mapOf("item_id" to activity.offer.appId, "item_category" to activity.offer.appCategory),
                3,
                6
            )
        }
    }
}
