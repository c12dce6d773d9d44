package ads

import android.content.Context
import app.extensions.getDefaultPrefs
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.iap.AdFreeViewModel

/**
 * True when no ad may load: ads were turned off (the ad-free purchase stores "ads.enabled" false)
 * or the device is a test lab device, as AdFreeViewModel decides it.
 */
fun shouldSkipAds(context: Context): Boolean =
    !context.getDefaultPrefs().getBoolean(AdFreeViewModel.ADS_ENABLED_PREF, true) ||
        Analytics.isTestLabDevice(context.applicationContext)
