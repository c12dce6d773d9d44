/*
 * Implements NativeAdLoader2 with nothing behind it: load, destroy and onPause do nothing, the
 * state stays null because nothing holds the mutable flow, and createView returns a blank View.
 */
package com.ralvolia.core.ads.compose

import android.content.Context
import android.view.View
import com.ralvolia.core.ads.view.EetNativeAdSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// No-op loader that never produces an ad
class EmptyNativeAdLoader : NativeAdLoader2 {

    override val state: StateFlow<ViewState?> = MutableStateFlow(null).asStateFlow()

    override fun load(position: Int) {
    }

    override fun destroy() {
    }

    override fun onPause() {
    }

    override fun createView(context: Context, adSize: EetNativeAdSize): View = View(context)

}
