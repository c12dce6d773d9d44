package com.ralvolia.core.ads

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.ralvolia.core.ads.appopen.AppOpenAdController
import com.ralvolia.core.ads.appopen.AppOpenAdError
import com.ralvolia.core.ads.appopen.AppOpenAdException
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.nativead.NativeAdLoaderImpl
import com.ralvolia.core.ads.nativead.source.AdMobNativeAdSource
import com.ralvolia.core.ads.nativead.source.NativeAdConfig
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.idleUntil
import com.ralvolia.core.startApp
import com.ralvolia.news.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ads from the app's start: consent on the first resumed screen, the ads SDK start, then a load that gets no fill. */
@RunWith(RobolectricTestRunner::class)
class AdsNoFillTest {
    @Test
    fun appOpenAdRequestEndsInTheNoFillPath() {
        val app = startApp()
        // AdsInitializer registered the consent callbacks; the first resumed activity asks for consent.
        Robolectric.buildActivity(Activity::class.java).setup()
        idleUntil { AdConsentChecker.isInitialized }
        assertTrue("ads SDK started once consent allowed it", AdConsentChecker.isInitialized)
        assertEquals(app.getString(R.string.admob_app_id), MobileAds.config?.applicationId)

        var failure: AppOpenAdError? = null
        var completed = false
        AppOpenAdController().loadAd(app, "admob-app-open", "home", { completed = true }, { failure = it })
        idleUntil { completed }
        val error = failure as AppOpenAdException
        assertTrue(error.cause.message!!.startsWith("No ad to show"))
    }

    @Test
    fun anAppOpenAdAskedForBeforeTheAdsSdkStartsLoadsOnceItHasStarted() {
        val app = startApp()
        // The SDK state lives in an object that an earlier test of this JVM may have started.
        AdConsentChecker.initialized.set(false)
        var failure: AppOpenAdError? = null
        AppOpenAdController().loadAd(app, "admob-app-open", "home", {}, { failure = it })
        // Only the waiting list holds the load's callback; a collection must not lose it.
        System.gc()
        Robolectric.buildActivity(Activity::class.java).setup()
        idleUntil { failure != null }
        assertTrue(failure is AppOpenAdException)
    }

    @Test
    fun aNativeAdLoadReportsItsNoFillToTheFailureCallback() {
        val app = startApp()
        var failed: Any? = null
        val source = AdMobNativeAdSource(NativeAdConfig("home", EetNativeAdSize.MEDIUM, "admob-native"))
        val loader = NativeAdLoaderImpl(app, source, { _, _ -> }, { failed = it })
        loader.loadAd(app)
        idleUntil { failed != null }
        assertSame(loader, failed)
    }
}
