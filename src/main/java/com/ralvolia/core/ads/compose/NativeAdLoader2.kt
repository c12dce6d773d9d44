package com.ralvolia.core.ads.compose

import android.content.Context
import android.view.View
import com.ralvolia.core.ads.view.EetNativeAdSize
import kotlinx.coroutines.flow.StateFlow

/**
 * One native ad slot of a lazy list. load tells the loader its (new) position; state publishes the
 * ad to show, null while there is none.
 */
interface NativeAdLoader2 {
    val state: StateFlow<ViewState?>

    fun load(position: Int)

    fun createView(context: Context, adSize: EetNativeAdSize): View

    /** Shows the current ad in the view made by createView. */
    fun renderAd() {}

    fun onPause() {}

    fun destroy()
}
