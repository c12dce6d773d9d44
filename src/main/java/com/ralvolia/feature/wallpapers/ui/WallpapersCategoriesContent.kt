/*
 * Shows the wallpaper categories screen by turning the view model's categories, selected category
 * and wallpaper results into lifecycle-aware Compose state. Once categories arrive it picks a
 * starting category, and if they fail to load it closes the activity. It then builds the storage
 * permission state, the grid state and the showScrollTop flag, which the themed screen reads to
 * show its progress overlay. After starting a collector, it passes all of them to
 * WallpapersScreenContent.
 */
package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.rememberMutableMultiplePermissionsState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import screen.ScreenContent
import timber.log.Timber
import app.extensions.showToast

@Composable
fun WallpapersCategoriesContent(activity: TabbedWallpapersActivity) {
    val viewModel = activity.viewModel.value
    // Until the categories LiveData emits, the state holds Loading(null), so the first composition
    // sees a loading result rather than nothing.
    val categoriesState = viewModel.categories.asFlow()
        .collectAsStateWithLifecycle(Loading(null) as NetworkResult<List<String>>)
    val selectedCategoryState = viewModel.categoryState.collectAsStateWithLifecycle(null as String?)
    val wallpapersState = viewModel.wallpaperUiState.asFlow()
        .collectAsStateWithLifecycle(Loading(null) as NetworkResult<WallpapersUiModel>)
    val categoriesResult = categoriesState.value
    // Keyed on the result, so the effect restarts each time a new categories result arrives; a
    // Loading result matches neither branch and does nothing.
    LaunchedEffect(categoriesResult) {
    // Only while the view model has no selection yet, so a choice kept across a configuration
    // change stays, and a view model recreated after process death still gets one.
    if (categoriesResult is NetworkSuccess && viewModel.wallpaperUiState.value == null) {
        val categories = categoriesResult.data
        val firstCategory = categories.firstOrNull()
        // An empty category list selects nothing and leaves the screen as it is.
        if (firstCategory != null) {
            // Prefer the category requested through the launching intent when it exists.
            val categoryName = activity.intent
                .getStringExtra("com.ralvolia.feature.wallpapers.EXTRA_CATEGORY_NAME")
            // Example: with categories ["abstract", "cars"], the extra "cars" selects "cars",
            // while a missing, empty or unknown extra selects "abstract", the first entry.
            if (categoryName != null && categoryName.length > 0 && categories.contains(categoryName)) {
                viewModel.selectCategory(categoryName)
            } else {
                viewModel.selectCategory(firstCategory)
            }
        }
    } else if (categoriesResult is NetworkError) {
        val error = categoriesResult.error
        Timber.e(error, "failed to load wallpaper categories")
        com.ralvolia.core.analytics.AnalyticsManager.logExceptionSimple(
            RuntimeException("failed to load wallpaper categories", error),
        )
        activity.showToast(resources.R.string.toast_an_error_occurred)
        // The error is logged and reported before the toast, then the activity closes instead of
        // staying on a screen without categories.
        activity.finish()
    }
    }
    // WRITE_EXTERNAL_STORAGE is the only permission requested. The permission callback is rebuilt
    // when the activity instance changes.
    val permissions = listOf("android.permission.WRITE_EXTERNAL_STORAGE")
    val onPermissionsResult = remember(activity) { WallpaperPermissionAction(activity, 0) }
    @Suppress("UNCHECKED_CAST")
    val permissionState = rememberMutableMultiplePermissionsState(
        permissions, onPermissionsResult as (Map<String, Boolean>) -> Unit,
    )
    val scope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()
    val showScrollTop = remember { mutableStateOf(false) }
    // Collects download results for as long as the screen is shown.
    LaunchedEffect(Unit) {
        CategoryUiStateLambda(activity, showScrollTop, selectedCategoryState).invoke(this)
    }
    // The trailing 2 selects the themed-screen branch of WallpapersScreenContent, which builds the
    // ads provider (mode 1), which in turn builds the scaffold (mode 0).
    ScreenContent(com.amplitude.android.utilities.f_2.E(activity)) {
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
        ).invoke(androidx.compose.runtime.currentComposer, 0)
    }
}
