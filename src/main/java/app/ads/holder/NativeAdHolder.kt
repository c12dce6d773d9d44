package app.ads.holder

import android.view.View
import com.ralvolia.core.ads.nativead.NativeAdLoadState

/**
 * Data holder for a native ad.
 */
class NativeAdHolder(
    val adLoader: NativeAdLoadState,
    val adView: View
) {
    /**
     * Set once when the holder is built, not when loaded becomes true.
     */
    val loadedAtMillis = System.currentTimeMillis()
    var loaded = false
}
