/*
 * Handles a tap on a category: a different category resets the ads and is selected in the view
 * model, then the grid scrolls to its top.
 */
package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CategorySelectionAction(
    val categoryName: String,
    val activity: TabbedWallpapersActivity,
    val scope: CoroutineScope,
    val categoryState: State<String?>,
    val gridState: LazyGridState,
) : Function0<Unit> {
    override fun invoke() {
        if (categoryState.value != categoryName){
            activity.adsController.reset()
            activity.viewModel.value.selectCategory(categoryName)
        }
        // Runs even when the category is unchanged.
        scope.launch { gridState.scrollToItem(0) }
        return
    }

}
