package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.layout.H0_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.n2_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.h0_2
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import com.ralvolia.feature.search3.ui.screen.SearchResultsLambda
import composeutil.ComposerHelpers
import kotlinx.coroutines.CoroutineScope
import theme.Theme

/**
 * Composable lambda of the wallpapers screen; [mode] selects the part that is rendered:
 * 0 the scaffold, 1 the ads provider around it, anything else the themed screen with its loading overlay.
 */
class WallpapersScreenContent private constructor(
    val mode: Int,
    val activity: TabbedWallpapersActivity,
    val wallpapersState: h0_2,
    val selectedCategory: e1_2,
    val scope: CoroutineScope,
    val gridState: androidx.compose.foundation.lazy.grid.C,
    val itemsState: e1_2,
    val permissionState: com.google.accompanist.permissions.b_2,
    val showScrollTop: h0_2,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds mode 0, the scaffold. The argument order differs from the primary constructor, with
     * the wallpapers state first and the activity third. Mode 1 uses this constructor so that the
     * ads provider wraps the scaffold.
     */
    constructor(
        wallpapersState: h0_2,
        selectedCategory: e1_2,
        activity: TabbedWallpapersActivity,
        scope: CoroutineScope,
        gridState: androidx.compose.foundation.lazy.grid.C,
        itemsState: e1_2,
        permissionState: com.google.accompanist.permissions.b_2,
        showScrollTop: h0_2,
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
        wallpapersState: h0_2,
        selectedCategory: e1_2,
        scope: CoroutineScope,
        gridState: androidx.compose.foundation.lazy.grid.C,
        itemsState: e1_2,
        permissionState: com.google.accompanist.permissions.b_2,
        showScrollTop: h0_2,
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

    /**
     * p1 is the composer. p2 is the changed-flags int passed to every composable lambda.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                // Skip when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).B()) {
                    (composer as androidx.compose.runtime.p_2).T()
                } else {
                    // Each wrapped lambda in this class has its own fixed integer key, so no two
                    // wrappers share one.
                    val topBar = androidx.compose.runtime.internal.b_2.e(
                        453742396,
                        SearchResultsLambda(wallpapersState, selectedCategory, activity, scope, gridState, 2),
                        composer,
                    )
                    // Only the top bar and the content are supplied. The trailing mask makes every
                    // other scaffold parameter take its default value.
                    n2_2.a(
                        null, topBar, null, null, null, 0, 0L, 0L, null,
                        androidx.compose.runtime.internal.b_2.e(
                            1496888081,
                            LayoutLambda(gridState, selectedCategory, activity, itemsState, permissionState, showScrollTop),
                            composer,
                        ),
                        composer, 805306416, 509,
                    )
                }
                return Unit
            }

            1 -> {
                val composer = p1 as androidx.compose.runtime.l_2
                // This is the same skip check used by the scaffold branch.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).B()) {
                    (composer as androidx.compose.runtime.p_2).T()
                } else {
                    // The activity's ads controller is provided above the scaffold, so anything
                    // inside the scaffold can read it through LocalAdsProvider.
                    val adsLocal = com.ralvolia.core.ads.compose.LocalAdsProvider
                    val providedValue = adsLocal.a(activity.adsController)
                    // The provided value must enclose mode 0, because a value provided inside the
                    // scaffold would not reach the top bar.
                    androidx.compose.runtime.c_2.a(
                        providedValue,
                        androidx.compose.runtime.internal.b_2.e(
                            1137781888,
                            WallpapersScreenContent(
                                wallpapersState,
                                selectedCategory,
                                activity,
                                scope,
                                gridState,
                                itemsState,
                                permissionState,
                                showScrollTop,
                            ),
                            composer,
                        ),
                        composer, 56,
                    )
                }
                return Unit
            }

            else -> {
                val composer = p1 as androidx.compose.runtime.l_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).B()) {
                    (composer as androidx.compose.runtime.p_2).T()
                } else {
                    // The theme wraps mode 1, which in turn wraps mode 0. The overlay is emitted
                    // after this call, so it is drawn on top of the themed screen.
                    Theme.AppTheme(
                        androidx.compose.runtime.internal.b_2.e(
                            1743939904,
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
                            ),
                            composer,
                        ),
                        composer, 6,
                    )
                    // The overlay exists only while showScrollTop holds true. That state is passed
                    // to the effect launched by WallpapersCategoriesContent.
                    if (showScrollTop.value as Boolean) {
                        // Translucent full-screen overlay with a centered progress indicator.
                        val overlayModifier = androidx.compose.foundation.i_2.h(
                            H0_2.c,
                            androidx.compose.ui.graphics.d_2.e(2281701376L),
                            androidx.compose.ui.graphics.d_2.a,
                        )
                        val composerImpl = composer as androidx.compose.runtime.p_2
                        // The click handler is remembered in its own group, so the same
                        // NavigationCallbacks instance is kept across recompositions.
                        composerImpl.a0(231390261)
                        var onClick = composerImpl.N()
                        if (onClick === androidx.compose.runtime.k.a) {
                            onClick = NavigationCallbacks(25)
                            composerImpl.l0(onClick)
                        }
                        val onClickFunction = onClick as Function0<*>
                        composerImpl.p(false)
                        // The overlay is clickable, so taps land on it and do not reach the
                        // content below while it is shown.
                        val clickableModifier = androidx.compose.foundation.t_2.c(
                            overlayModifier, false, null, onClickFunction, 7,
                        )
                        val measurePolicy = androidx.compose.foundation.layout.o_2.d(androidx.compose.ui.e_2.a, false)
                        val compositeKeyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materializedModifier = androidx.compose.ui.a_2.c(composerImpl, clickableModifier)
                        val nodeConstructor = androidx.compose.ui.node.g_2.b
                        // This starts the box node. The node is created while inserting (O is
                        // true) and reused on later compositions.
                        composerImpl.e0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeConstructor)
                        } else {
                            composerImpl.o0()
                        }
                        // The measure policy, composition locals, key hash and modifier are
                        // written onto the node in this order.
                        androidx.compose.runtime.c_2.x(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
                        androidx.compose.runtime.c_2.x(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
                        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
                        // The key hash is rewritten only when inserting or when the stored value
                        // differs.
                        if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                            ComposerHelpers.updateCompositeKeyHash(
                                compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash,
                            )
                        }
                        androidx.compose.runtime.c_2.x(composerImpl, materializedModifier, androidx.compose.ui.node.g_2.d)
                        val boxScope = androidx.compose.foundation.layout.r_2.a
                        val center = androidx.compose.ui.e_2.e
                        val indicatorModifier = boxScope.a(androidx.compose.ui.q_2.a, center)
                        // The progress indicator is centered inside the full-screen box.
                        c2_2.c(0.0f, 0, 48, 28, androidx.compose.ui.graphics.v_2.e, 0L, composerImpl, indicatorModifier)
                        // This closes the node opened by e0 above.
                        composerImpl.p(true)
                    }
                }
                return Unit
            }
        }
    }
}
