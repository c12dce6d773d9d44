package com.ralvolia.feature.weather.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.ralvolia.core.admob.model.AdState
import com.ralvolia.core.admob.view.BannerAdView

/**
 * A banner ad of [adUnitId], reported under [screenName], in [adSize] (the standard banner when
 * null); [onStateChanged] hears its loading state. The ad is released with the view.
 */
@Composable
fun BannerAd(modifier: Modifier, adUnitId: String, screenName: String, adSize: AdSize?, onStateChanged: ((AdState) -> Unit)?) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            BannerAdView(context).also { view ->
                view.adUnitId = adUnitId
                view.screenName = screenName
                adSize?.let { view.adSize = it }
                view.onStateChanged = onStateChanged
                view.loadAd()
            }
        },
        onRelease = { it.destroyAds() },
    )
}
