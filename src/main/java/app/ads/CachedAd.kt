package app.ads

import android.os.SystemClock
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

/**
 * uptimeMillis stops during deep sleep, so the ad's age excludes time asleep.
 */
data class CachedAd(
    val classicUnit: TemplateView,
    val nativeAd: NativeAd,
    val createdTimestamp: Long = SystemClock.uptimeMillis(),
)
