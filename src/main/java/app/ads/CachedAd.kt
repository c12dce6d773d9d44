package app.ads

import android.os.SystemClock
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * elapsedRealtime keeps counting during deep sleep, so the ad's age includes time asleep.
 */
data class CachedAd(
    val classicUnit: TemplateView,
    val nativeAd: NativeAd,
    val createdTimestamp: Long = SystemClock.elapsedRealtime(),
)
