/*
 * Hosts the CPA offers screen: it shows a centered spinner until the explore view model's UI state
 * first emits, then inflates the real layout, wires the app-bar and bottom-navigation listeners,
 * and forwards any offer passed in its intent. Offer clicks open the offer screen, through a
 * native-ad overlay when a fresh ad is ready. One flag, kept across recreation, links onOfferClick
 * and onResume, and onDestroy tears down the shared ad holder.
 */
package com.ralvolia.feature.cpa.ui

import androidx.core.graphics.drawable.toBitmap
import analytics.Analytics
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.adapters.BaseActivity2
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.ads.activity.NativeAdOverlayLauncher
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.R
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreViewModel
import databinding.MainBinding
import app.cpa.items.CpaOfferListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import units.dp
import com.ralvolia.core.ads.R as AdsR

class CpaOffersActivity : BaseActivity2(), CpaOfferListener {

    companion object {
        private const val EXTRA_LOAD_NATIVE_AD_OVERLAY = "load_native_ad_overlay"
    }

    private val exploreViewModel: ExploreViewModel by viewModel()

    /**
     * True lets the next onResume preload an overlay ad; cleared by onOfferClick when the overlay
     * path is taken.
     */
    private var loadNativeAdOverlay = true

    override fun onOfferClick(view: View, offer: CpaOffer, position: Int) {

        // The lambda attaches the clicked offer under the "offer" key, the same key onCreate
        // reads.
        val intent = f_2.r(CpaOfferActivity::class, this) { offerIntent -> offerIntent.putExtra("offer", offer) }

        if (NativeAdOverlayLauncher.isAdFresh()) {

            val sizeDp = 48

            val icon: ImageView? = view.findViewById<ImageView>(R.id.icon)

            val drawable = icon?.drawable

            val drawablePx = drawable?.toBitmap(sizeDp.dp, sizeDp.dp)

            val title = offer.appName

            if (NativeAdOverlayLauncher.isAdFresh()) {

                Timber.d("start - loaded: $this $intent null $title $drawablePx")

                val offerIntent = NativeAdOverlayLauncher.createIntent(this, intent, null, title, drawablePx)

                startActivity(offerIntent)

            } else {

                Timber.d("start - not loaded: $this $intent null $title $drawablePx")

                startActivity(intent)
            }

            // Skips exactly one preload: the next onResume sees false, loads nothing and sets the
            // flag back to true.
            loadNativeAdOverlay = false

        } else {

            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.also {

            loadNativeAdOverlay = it.getBoolean(EXTRA_LOAD_NATIVE_AD_OVERLAY, loadNativeAdOverlay)
        }

        Analytics.get(this).logEvent("cpa_offers_opened") {
            put("screen_name", f_2.E(this@CpaOffersActivity))
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a full-screen frame with the spinner
        // centered at its natural size.
        setContentView(FrameLayout(this).apply {
            setLayoutParams(ViewGroup.LayoutParams(-1, -1))
            addView(ProgressBar(context).apply {
                this.layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                    this.gravity = Gravity.CENTER
                }
            })
        })

        // Captured by the observer so only the first UI state swaps in the layout; later emissions
        // would otherwise inflate again and add a second offset listener.
        var contentShown = false

        // Replaces the loading placeholder with the real content once data arrives.
        exploreViewModel.uiState.observe(this) {

            if (!contentShown) {

                contentShown = true

                val binding = MainBinding.inflate(layoutInflater)

                setContentView(binding.root)

                binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(binding, this))

                // The bottom navigation shows each page; Explore, the first, comes with the layout.
                binding.bottomNav.setOnItemSelectedListener(CpaNavigationListener(this, binding))
            }
        }

        val intent = getIntent()

        intent?.let {

            val o = it.extras?.get("offer")

            val offer: CpaOffer? = (o as? CpaOffer)

            // Removing the extra means later reads of this intent no longer find the offer; a
            // value that is not a CpaOffer is dropped the same way.
            intent.removeExtra("offer")

            if (offer != null) {

                f_2.a0(CpaOfferActivity::class, this) { offerIntent -> offerIntent.putExtra("offer", offer) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.d("destroyAdLoader()")

        // The holder is shared static state: its callbacks and listeners are cleared before the
        // native ad is destroyed, and the holder itself is then set to null.
        NativeAdOverlayActivity.adHolder?.also {

            Timber.tag("NativeAdOverlayActivity").d("destroy()")

            it.callback = null

            it.adRequest.listener = null

            it.nativeAd?.adEventCallback = null

            it.nativeAd?.destroy()

            it.nativeAd = null
        }

        NativeAdOverlayActivity.adHolder = null
    }

    override fun onResume() {
        super.onResume()

        if (loadNativeAdOverlay) {

            try {

                NativeAdOverlayLauncher.loadAd2(
                    this,

                    getString(AdsR.string.admob_native),

                    f_2.E(this),
                )

            } catch (e: Throwable) {

                // Any failure, errors included, is logged and reported instead of thrown, so
                // resume continues and the flag below is still reset.
                Timber.e("onResume: failed to load ad, ${e.message}")

                AnalyticsManager.logExceptionSimple(RuntimeException("Failed to load ad, ${e.message}", e))
            }
        }

        loadNativeAdOverlay = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving the flag keeps a click's skipped preload in effect if the screen is recreated
        // before it resumes.
        outState.putBoolean(EXTRA_LOAD_NATIVE_AD_OVERLAY, loadNativeAdOverlay)
    }
}
