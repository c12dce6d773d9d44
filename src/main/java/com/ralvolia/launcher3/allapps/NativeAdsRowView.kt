/*
 * Lays out a horizontal row of native ads with equal widths and inset dividers between them.
 * Setting ads rebuilds the row: views are cleared, cached holders are reused by position, and new
 * ones are inflated only when the list is longer than any earlier one. Each ad is then bound to
 * its view and registered. Holders are never removed, so a shorter list leaves the extra holders
 * cached but detached.
 */
package com.ralvolia.launcher3.allapps

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.android.launcher3.R
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import app.extensions.removeFromParent
import kotlin.ranges.coerceAtMost

class NativeAdsRowView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context, null, 0), androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * Width 0 with weight 1 splits the row evenly; the same params object is passed to every
     * addView.
     */
    private val initParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

    private val adHolders = ArrayList<NativeAdViewHolder>()

    var ads = emptyList<NativeAd>()
        set(value) {
            field = value
            removeAllViews()

            // Detach all holders from their current parent before reuse.
            adHolders.forEach { it.nativeAdView.removeFromParent() }

            value.forEachIndexed { index, ad ->
                val holder = if (index in adHolders.indices) {
                    adHolders[index]
                } else {
                    val inflate = LayoutInflater.from(context)
                        .inflate(R.layout.native_icon_template_view, this, false)
                    NativeAdViewHolder(inflate as NativeAdView)
                        .also { adHolders.add(it) }
                }

                val adView = holder.nativeAdView
                val iconView = holder.iconImage
                val headlineView = holder.headlineText
                val ctaView = holder.ctaBtn

                // Detach this view from its old parent first
                adView.removeFromParent()
                holder.ad = ad

                adView.headlineView = headlineView
                headlineView?.text = ad.headline
                // A single ad gets a one-line headline; two or more ads get two lines each.
                headlineView?.setLines(value.size.coerceAtMost(2))

                adView.callToActionView = ctaView
                ctaView?.text = ad.callToAction

                adView.iconView = iconView
                iconView?.let {
                    // Falls back to the main image when the ad has no icon; with neither, the icon
                    // view is cleared.
                    val drawable = ad.icon?.drawable ?: ad.image?.drawable
                    it.setImageDrawable(drawable)
                }

                adView.adChoicesView = holder.adChoiceView
                // Called only after every asset view has been assigned on adView.
                adView.registerNativeAd(ad, null)

                addView(adView, initParams)
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        showDividers = SHOW_DIVIDER_MIDDLE
        // The divider is inset by the margin dimension on both left and right; if the drawable is
        // missing, no divider is set.
        dividerDrawable = context.getDrawable(R.drawable.all_apps_ads_divider)?.let {
            val padding = context.resources.getDimensionPixelSize(R.dimen.all_apps_ads_divider_margin_horizontal)
            InsetDrawable(it, padding, 0, padding, 0)
        }
    }
}
