package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.amplitude.android.utilities.f_2
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.ralvolia.core.ads.compose.LocalAds
import com.ralvolia.core.ads.view.EetNativeAdSize
import ui.resources.StringRes

/**
 * One cell of the wallpapers grid: a wallpaper's preview image, which downloads the wallpaper when
 * tapped (see [WallpaperClickHandler]), or a native ad slot for a [PlaceholderItem].
 */
@Composable
fun WallpaperGridItem(
    item: Any?,
    activity: TabbedWallpapersActivity,
    permissionState: MutableMultiplePermissionsState,
    categoryState: State<String?>,
    downloadingState: MutableState<Boolean>,
) {
    when (item) {
        is WallpaperItem -> {
            val onClick = remember(activity, permissionState, downloadingState, categoryState) {
                WallpaperClickHandler(activity, permissionState, downloadingState, categoryState)
            }
            AsyncImage(
                model = item.wallpaper.webformatURL,
                contentDescription = item.wallpaper.tags,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(9f / 16f)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onClick(item.wallpaper) },
            )
        }
        is PlaceholderItem -> WallpaperAdCell(item, activity)
    }
}

/**
 * The native ad at the placeholder's position, from the ads registry provided through [LocalAds];
 * nothing is shown without a registry or until an ad has loaded.
 */
@Composable
private fun WallpaperAdCell(item: PlaceholderItem, activity: TabbedWallpapersActivity) {
    val registry = LocalAds.current ?: return
    val context = LocalContext.current
    val adUnitId = stringResource(StringRes.admob_native)
    // Kept in the registry's loaders, so scrolling back reuses the slot's ad and destroyAll (when
    // the activity is destroyed) releases it.
    val loader = remember(registry, item) {
        registry.loaders.getOrPut("${item.category}:${item.position}") {
            registry.createLoader(
                item.position,
                context,
                EetNativeAdSize.MEDIUM,
                adUnitId,
                f_2.E(activity),
                registry.placement,
                registry.additionalAttrs,
            )
        }
    }
    val ad by loader.state.collectAsState()
    if (ad != null) {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { loader.createView(it, EetNativeAdSize.MEDIUM) },
            update = { loader.renderAd() },
        )
    }
}
