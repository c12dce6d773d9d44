package com.ralvolia.core.search.data.repository

import android.content.Context
import app.extensions.getDefaultPrefs
import com.ralvolia.core.analytics.AnalyticsManager2

/**
 * User state read by the sponsored content requests.
 */
object AppUtils {

    /** True while no user class has been stored for this install. */
    fun isPseudoNewUser(context: Context): Boolean =
        AnalyticsManager2.getHub().getString("user_class", null) == null

    /**
     * True while ads are enabled in the default prefs (the ad-free purchase turns them off); the
     * key is AdFreeViewModel.ADS_ENABLED_PREF.
     */
    fun shouldShowAds(context: Context): Boolean =
        context.getDefaultPrefs().getBoolean("ads.enabled", true)
}
