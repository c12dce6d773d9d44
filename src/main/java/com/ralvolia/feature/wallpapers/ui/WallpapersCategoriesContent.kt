package com.ralvolia.feature.wallpapers.ui

import androidx.compose.runtime.M_2
import com.ralvolia.core.network.LoadState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import screen.Screen
import timber.log.Timber
import util.Toasts

/**
 * This is the root content of the activity. It collects view-model state, chooses the initial
 * category, sets up the permission, scope, grid and overlay state, and hands everything to
 * WallpapersScreenContent mode 2.
 */
class WallpapersCategoriesContent(
    val activity: TabbedWallpapersActivity,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.l_2
        val changed = (p2 as Number).toInt()
        val activity = activity
        val viewModelLazy = activity.viewModelLazy
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.p_2).B()) {
            (composer as androidx.compose.runtime.p_2).T()
        } else {
            // The categories and wallpapers states start as Loading(null) until their first
            // emission. The selected category starts as null.
            val categoriesState = androidx.lifecycle.compose.a_2.c(
                androidx.lifecycle.i_2.a((viewModelLazy.value as WallpapersViewModel).categories),
                LoadState.Loading(null), composer, 0,
            )
            val selectedCategoryState = androidx.lifecycle.compose.a_2.c(
                (viewModelLazy.value as WallpapersViewModel).selectedCategory, null, composer, 48,
            )
            val wallpapersState = androidx.lifecycle.compose.a_2.c(
                androidx.lifecycle.i_2.a((viewModelLazy.value as WallpapersViewModel).wallpapers),
                LoadState.Loading(null), composer, 0,
            )
            // On success, the intent's category is chosen when it is non-empty and present in the
            // list. Otherwise the first category is chosen. An empty list selects nothing.
            if ((categoriesState.value as LoadState) is LoadState.NetworkSuccess) {
                val value = categoriesState.value as LoadState
                val categories = (
                    if (value is LoadState.Loading) value.data
                    else if (value is LoadState.NetworkSuccess) value.data
                    else null
                    ) as List<*>?
                if (categories != null) {
                    val firstCategory = categories.firstOrNull() as String?
                    if (firstCategory != null) {
                        // Prefer the category requested through the launching intent when it exists.
                        val categoryName = activity.intent
                            .getStringExtra("com.ralvolia.feature.wallpapers.EXTRA_CATEGORY_NAME")
                        if (categoryName != null && categoryName.length > 0 && categories.contains(categoryName)) {
                            (viewModelLazy.value as WallpapersViewModel).selectCategory(categoryName)
                        } else {
                            (viewModelLazy.value as WallpapersViewModel).selectCategory(firstCategory)
                        }
                    }
                }
            } else if ((categoriesState.value as LoadState) is LoadState.Failure) {
                // On failure, the error is logged and reported, a toast is shown and the activity
                // finishes. The rest of this composition pass still runs.
                val value = categoriesState.value as LoadState
                val error = (value as LoadState.Failure).error
                Timber.Forest.e(error, "failed to load wallpaper categories")
                val analytics = com.ralvolia.core.analytics.Analytics.instance
                com.bytedance.sdk.openadsdk.ac.a_2.v("failed to load wallpaper categories", error)
                Toasts.showToast(activity, resources.R.string.toast_an_error_occurred)
                activity.finish()
            }
            // WRITE_EXTERNAL_STORAGE is the only permission requested.
            val permissions = listOf("android.permission.WRITE_EXTERNAL_STORAGE")
            val composerImpl = composer as androidx.compose.runtime.p_2
            composerImpl.a0(-347590178)
            val activityChanged = composerImpl.i(activity)
            var onPermissionsResult = composerImpl.N()
            val empty = androidx.compose.runtime.k.a
            // The permission callback is rebuilt when the activity instance changes.
            if (activityChanged || onPermissionsResult === empty) {
                onPermissionsResult = WallpaperPermissionAction(activity, 0)
                composerImpl.l0(onPermissionsResult)
            }
            val onPermissionsResultFunction = onPermissionsResult as Function1<*, *>
            composerImpl.p(false)
            val permissionState = com.google.accompanist.permissions.a_2.b(
                permissions, onPermissionsResultFunction, composerImpl,
            )
            var scopeSlot = composerImpl.N()
            if (scopeSlot === empty) {
                // The coroutine scope is remembered once and is bound to this composition.
                scopeSlot = M_2.h(EmptyCoroutineContext, composerImpl)
                composerImpl.l0(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope
            // The grid starts scrolled to the first item.
            val gridState = androidx.compose.foundation.lazy.grid.D.a(0, composerImpl, 3)
            composerImpl.a0(-347554942)
            var showScrollTopSlot = composerImpl.N()
            if (showScrollTopSlot === empty) {
                showScrollTopSlot = androidx.compose.runtime.c_2.o(false)
                composerImpl.l0(showScrollTopSlot)
            }
            val showScrollTop = showScrollTopSlot as androidx.compose.runtime.h0_2
            composerImpl.p(false)
            val unit = Unit
            composerImpl.a0(-347549018)
            val effectChanged = composerImpl.i(activity) or composerImpl.g(selectedCategoryState)
            var effect = composerImpl.N()
            // The effect body is recreated when the activity or the selected-category state
            // changes.
            if (effectChanged || effect === empty) {
                effect = `TabbedWallpapersActivity$onCreate$2$2$1`(activity, showScrollTop, selectedCategoryState, null)
                composerImpl.l0(effect)
            }
            val effectFunction = effect as Function2<*, *, *>
            composerImpl.p(false)
            M_2.d(composerImpl, unit, effectFunction)
            // The categories state fills the wallpapersState slot of the screen content, and the
            // wallpapers state fills the itemsState slot.
            Screen.ScreenContent(
                com.amplitude.android.utilities.f_2.E(activity), null, null,
                androidx.compose.runtime.internal.b_2.e(
                    -438892399,
                    WallpapersScreenContent(
                        activity,
                        categoriesState,
                        selectedCategoryState,
                        scope,
                        gridState,
                        wallpapersState,
                        permissionState,
                        showScrollTop,
                        2,
                    ),
                    composerImpl,
                ),
                composerImpl, 3072, 6,
            )
        }
        return Unit
    }
}
