package com.ralvolia.core.ads.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvolia.core.ads.view.EetNativeAdSize

/**
 * A native ad slot for [adUnitId], reported under the screen [location]. [style] 0 is the medium
 * layout, any other value the banner layout. Nothing is shown until an ad has loaded.
 */
@Composable
fun NativeAd(adUnitId: String, location: String, style: Int = 0, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val adSize = if (style == 0) EetNativeAdSize.MEDIUM else EetNativeAdSize.BANNER
    val loader = remember(adUnitId, location, style) {
        DefaultAdLoaderRegistry(location, emptyMap())
            .createLoader(0, context, adSize, adUnitId, location, location, emptyMap())
    }
    DisposableEffect(loader) {
        loader.load(0)
        onDispose { loader.destroy() }
    }
    val ad by loader.state.collectAsState()
    if (ad != null) {
        AndroidView(
            modifier = modifier,
            factory = { loader.createView(it, adSize) },
            update = NativeAdViewRenderer(loader),
        )
    }
}
