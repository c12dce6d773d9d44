package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.ralvolia.core.ads.compose.LocalAds
import com.ralvolia.core.ui.theme.AppTheme
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import com.ralvolia.feature.search3.ui.screen.SearchResultsLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda of the wallpapers screen; [mode] selects the part that is rendered:
 * 0 the scaffold, 1 the ads provider around it, anything else the themed screen with its loading overlay.
 */
class WallpapersScreenContent private constructor(
    val mode: Int,
    val activity: TabbedWallpapersActivity,
    val wallpapersState: State<*>,
    val selectedCategory: State<String?>,
    val scope: CoroutineScope,
    val gridState: LazyGridState,
    val itemsState: State<*>,
    val permissionState: MutableMultiplePermissionsState,
    val showScrollTop: MutableState<Boolean>,
) : (Composer, Int) -> Unit {

    /**
     * Builds mode 0, the scaffold. The argument order differs from the primary constructor, with
     * the wallpapers state first and the activity third. Mode 1 uses this constructor so that the
     * ads provider wraps the scaffold.
     */
    constructor(
        wallpapersState: State<*>,
        selectedCategory: State<String?>,
        activity: TabbedWallpapersActivity,
        scope: CoroutineScope,
        gridState: LazyGridState,
        itemsState: State<*>,
        permissionState: MutableMultiplePermissionsState,
        showScrollTop: MutableState<Boolean>,
    ) : this(
        0,
        activity,
        wallpapersState,
        selectedCategory,
        scope,
        gridState,
        itemsState,
        permissionState,
        showScrollTop,
    )

    /**
     * Takes the mode last. WallpapersCategoriesContent creates mode 2 through this constructor,
     * and the themed branch below creates mode 1.
     */
    constructor(
        activity: TabbedWallpapersActivity,
        wallpapersState: State<*>,
        selectedCategory: State<String?>,
        scope: CoroutineScope,
        gridState: LazyGridState,
        itemsState: State<*>,
        permissionState: MutableMultiplePermissionsState,
        showScrollTop: MutableState<Boolean>,
        mode: Int,
    ) : this(
        mode,
        activity,
        wallpapersState,
        selectedCategory,
        scope,
        gridState,
        itemsState,
        permissionState,
        showScrollTop,
    )

    private val body: @Composable () -> Unit = {
        when (mode) {
            0 -> WallpapersScaffold()
            1 -> WallpapersAdsProvider()
            else -> WallpapersThemedScreen()
        }
    }

    /** A composable lambda without parameters is called with the composer and change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun WallpapersScaffold() {
        // Only the top bar and the content are supplied; every other scaffold parameter keeps its
        // default value.
        Scaffold(
            topBar = {
                SearchResultsLambda(wallpapersState, selectedCategory, activity, scope, gridState, 2)
                    .invoke(currentComposer, 0)
            },
        ) { innerPadding ->
            WallpaperScreenContent(gridState, selectedCategory, activity, itemsState, permissionState, showScrollTop)
                .invoke(innerPadding, currentComposer, 0)
        }
    }

    @Composable
    private fun WallpapersAdsProvider() {
        // The activity's ads controller is provided above the scaffold, so anything inside the
        // scaffold (top bar included) can read it through LocalAds.
        CompositionLocalProvider(LocalAds provides activity.adsController) {
            WallpapersScreenContent(
                wallpapersState,
                selectedCategory,
                activity,
                scope,
                gridState,
                itemsState,
                permissionState,
                showScrollTop,
            ).invoke(currentComposer, 0)
        }
    }

    @Composable
    private fun WallpapersThemedScreen() {
        // The theme wraps mode 1, which in turn wraps mode 0. The overlay is emitted after this
        // call, so it is drawn on top of the themed screen.
        AppTheme {
            WallpapersScreenContent(
                activity,
                wallpapersState,
                selectedCategory,
                scope,
                gridState,
                itemsState,
                permissionState,
                showScrollTop,
                1,
            ).invoke(currentComposer, 0)
        }
        // The overlay exists only while showScrollTop holds true. That state is passed to the
        // effect launched by WallpapersCategoriesContent.
        if (showScrollTop.value) {
            // The click handler is remembered, so the same NavigationCallbacks instance is kept
            // across recompositions.
            @Suppress("UNCHECKED_CAST")
            val onClick = remember { NavigationCallbacks(25) } as () -> Unit
            // Translucent full-screen overlay with a centered progress indicator. The overlay is
            // clickable, so taps land on it and do not reach the content below while it is shown.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x88000000), RectangleShape)
                    .clickable(onClick = onClick),
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.White)
            }
        }
    }
}
