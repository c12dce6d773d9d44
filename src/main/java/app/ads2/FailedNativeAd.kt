/*
 * Wraps a LoadAdError in a NativeAd whose only content is the error code's name as its headline.
 * Every other asset is null or empty, and each action method either does nothing or returns false.
 */
package app.ads2

import android.os.Bundle
import app.lottie.cache.TaggedHolder
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesInfo
import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.Image
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

/**
 * A [NativeAd] implementation that represents a native ad
 * whose loading failed. The headline carries the name of the error code.
 */
class FailedNativeAd(val adError: LoadAdError) : NativeAd {

  /**
   * Writable and starts at 0; this class never reads it.
   */
  override var placementId: Long = 0L

  override var adEventCallback: NativeAdEventCallback? = null

  /**
   * Computed once at construction from the enum name of adError.code.
   */
  override val headline: String? = adError.code.name

  override val body: String? = null

  override val callToAction: String? = null

  override val icon: Image? = null

  override val advertiser: String? = null

  override val store: String? = null

  override val price: String? = null

  override val starRating: Double? = null

  override val extras: Bundle = Bundle.EMPTY

  override val mediaContent: MediaContent = TaggedHolder(3)

  override val image: Image? = null

  override val adChoicesInfo: AdChoicesInfo? = null

  /**
   * The getter builds a new, empty ResponseInfo on each read, so two reads never return the same
   * object.
   */
  override val responseInfo: ResponseInfo
    get() =
      ResponseInfo(
        null,
        null,
        Bundle.EMPTY,
        null,
        emptyList<AdSourceResponseInfo>(),
      )

  /**
   * Returns false to report that no impression was recorded.
   */
  override fun recordImpression(impressionData: Bundle): Boolean = false

  override fun reportTouchEvent(touchEventData: Bundle) {}

  override fun recordEvent(signals: Bundle) {}

  override fun performClick(clickData: Bundle) {}

  /**
   * Custom click gestures are reported as off, and enableCustomClickGesture leaves that unchanged.
   */
  override fun isCustomClickGestureEnabled(): Boolean = false

  override fun enableCustomClickGesture() {}

  override fun recordCustomClickGesture() {}

  override fun destroy() {}
}
