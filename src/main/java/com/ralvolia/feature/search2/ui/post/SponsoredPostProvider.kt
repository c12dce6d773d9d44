/*
 * Builds objects the sponsored post screen needs, one function object per kind, and also serves as
 * the paging callback for related posts. Kind 0 joins the article adapter and the related-posts
 * adapter into one ConcatAdapter, and kind 1 builds the AdMob native ad source. Kinds 2 and 3
 * build NativeAdManager instances wired to SponsoredPostObserver kinds 4 and 3, so ad updates
 * refresh rows in the matching adapter. Any other kind submits the stored next related-posts
 * request.
 */
package com.ralvolia.feature.search2.ui.post

import androidx.recyclerview.widget.ConcatAdapter
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import app.search.res.FeatureSearchStrings

class SponsoredPostProvider(
    val activity: SponsoredPostActivity,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // With isolated view types turned off, both adapters share one view type space, so
                // reactListener and shareListener must not use one type id for different layouts.
                // Article rows come first and related posts after them.
                val config = ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build()
                val contentAdapterInv = ConcatAdapter(config)
                contentAdapterInv.addAdapter(activity.reactListener)
                contentAdapterInv.addAdapter(activity.shareListener)
                contentAdapterInv
            }

            1 -> {
                // isPressReady picks both the ad unit and the name suffix passed to the source, so
                // the two always agree. The targeting values read post only after postOrNull shows
                // one is set; otherwise they are empty.
                val adUnitId = if (activity.isPressReady) {
                    activity.getString(
                        FeatureSearchStrings.admob_native_spoco_push
                    )
                } else {
                    activity.getString(
                        FeatureSearchStrings.admob_native_spoco
                    )
                }
                AdMobNativeAdSource(
                    NativeAdConfig(
                        com.amplitude.android.utilities.f_2.E(activity),
                        EetNativeAdSize.MEDIUM,
                        adUnitId
                    ),
                    if (activity.isPressReady) {
                        "_spoco_push"
                    } else {
                        "_spoco"
                    },
                    mapOf(
                        "item_id" to (if (activity.postOrNull != null) activity.post.uid else ""),
                        "item_category" to (if (activity.postOrNull != null) activity.post.affiliate else "")
                    )
                )
            }

            2 -> NativeAdManager(
                activity,
                activity.nativeAdSource,
                null,
                SponsoredPostObserver(activity, 4),
                12
            )

            3 -> NativeAdManager(
                activity,
                activity.nativeAdSource,
                null,
                SponsoredPostObserver(activity, 3),
                12
            )

            // Requests the next page of related posts, if any
            else -> {
                // Returns true when a request was pending and has been handed to
                // relatedRequestInput, and false when there was none. Clearing nextRequest means
                // repeated calls send each page at most once, until SponsoredPostObserver stores
                // the next one.
                activity.nextRequest?.let {
                    val requestInput = activity.viewModel.relatedRequestInput
                    if (requestInput.value != it) {
                        requestInput.value = it
                    }
                    activity.nextRequest = null
                    true
                } ?: false
            }
        }
    }
}
