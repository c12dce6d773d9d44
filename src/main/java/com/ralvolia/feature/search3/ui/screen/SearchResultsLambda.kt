/*
 * One callable object can stand in for a composable content lambda that takes a composer and
 * change flags. The constructor keeps five loosely typed arguments plus a scroll state. The value
 * of branch decides which private composable they are cast to. Branch 0 draws a pull-to-refresh
 * list of search components, and branch 1 draws only the category tabs. Any other value draws an
 * app bar above a scrollable tab row, and that row calls the same tab composable itself. The casts
 * run only when the body runs during composition, so arguments of the wrong type fail there with
 * ClassCastException rather than at construction.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.news.ui.SearchCardContent
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.wallpapers.ui.CategorySelectionAction
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import kotlinx.coroutines.CoroutineScope
import strings.StringRes

// Composable bodies sharing one class; [branch] selects which content is drawn.
class SearchResultsLambda(
    val input: Any,
    val selectedTab: Any,
    val host: Any,
    val scope: Any,
    val listState: ScrollableState,
    val branch: Int,
) : (Composer, Int) -> Unit {

    /**
     * The meaning of each constructor argument depends on the branch. For example, with branch 1
     * the input is the category list, and with any other branch it is a state that holds a network
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        when (branch) {
            // Pull-to-refresh lazy list of the search screen content
            0 -> SearchResultsList(
                input as UiState<*>,
                selectedTab as PullToRefreshState,
                host as () -> Unit,
                scope as SearchScreenContent,
                listState as LazyListState,
            )
            // One tab per wallpaper category
            1 -> CategoryTabs(
                input as List<String>,
                selectedTab as State<String?>,
                host as TabbedWallpapersActivity,
                scope as CoroutineScope,
                listState as LazyGridState,
            )
            // Header above a tab row of the loaded wallpaper categories
            else -> CategoriesHeader(
                input as MutableState<*>,
                selectedTab as State<String?>,
                host as TabbedWallpapersActivity,
                scope as CoroutineScope,
                listState as LazyGridState,
            )
        }
    }

    /**
     * The invocation is forwarded unchanged, so the composer and flags passed by the caller reach
     * the composable body chosen by branch.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        // A composable lambda without parameters is called with the composer and change flags.
        (body as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * Draws the search components in a lazy column that reacts to a pull-down by calling onRefresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchResultsList(
    state: UiState<*>,
    pullToRefreshState: PullToRefreshState,
    onRefresh: () -> Unit,
    content: SearchScreenContent,
    listState: LazyListState,
) {
    // The same flag drives both the pull gesture and the indicator, so they show the same
    // refreshing state. Any state that is not a LoadingState counts as not refreshing.
    val isLoading = state is LoadingState
    // The indicator is aligned at the top centre of the box holding the list.
    Box {
        // The padding and the spacing between items both come from the loaded content, so they
        // change when the content changes.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .pullToRefresh(isRefreshing = isLoading, state = pullToRefreshState, onRefresh = onRefresh),
            state = listState,
            contentPadding = PaddingValues(vertical = content.contentPadding.vertical),
            verticalArrangement = Arrangement.spacedBy(content.contentPadding.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each component in content.components becomes one list item, in the same order.
            items(content.components) { component ->
                SearchCardContent(component, 10).invoke(null)
            }
        }
        // The indicator is drawn after the column inside the Box, so it sits on top of the list.
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = isLoading,
            modifier = Modifier.align(Alignment.TopCenter),
            color = MaterialTheme.colorScheme.primary,
        )
    }
}

/**
 * Emits one Tab for each category, in list order. It is meant to run inside a tab row such as the
 * one in CategoriesHeader.
 */
@Composable
private fun CategoryTabs(
    categories: List<String>,
    selected: State<String?>,
    activity: TabbedWallpapersActivity,
    coroutineScope: CoroutineScope,
    gridState: LazyGridState,
) {
    for (category in categories) {
        // The comparison uses equality. When the selected value is null, or is not in the list, no
        // tab is marked selected.
        val isSelected = selected.value == category
        // A new action is built only when an input changed; otherwise the stored click handler is
        // reused.
        val onClick = remember(selected, category, activity, coroutineScope, gridState) {
            CategorySelectionAction(category, activity, coroutineScope, selected, gridState)
        }
        // The tab label shows the category string as it is, with no lookup.
        Tab(selected = isSelected, onClick = onClick, text = { Text(category) })
    }
}

/**
 * Draws the app bar and, once categories and a selection are both present, a scrollable tab row of
 * those categories.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST", "DEPRECATION")
@Composable
private fun CategoriesHeader(
    state: MutableState<*>,
    selected: State<String?>,
    activity: TabbedWallpapersActivity,
    coroutineScope: CoroutineScope,
    gridState: LazyGridState,
) {
    // A null state value, or a result that is neither Loading nor NetworkSuccess, leaves
    // categories null. In that case only the app bar is drawn.
    val result = state.value as NetworkResult<*>?
    val categories = (
        if (result is Loading) {
            // Data that arrives while the result is still loading is shown too, so tabs can appear
            // before the load finishes.
            result.data
        } else if (result is NetworkSuccess) {
            result.data
        } else {
            null
        }
        ) as List<String>?
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopAppBar(title = { Text(stringResource(StringRes.feature_wallpapers_activity_label)) })
        // The value is read once, so the check below and the index both use the same selection.
        val selectedValue = selected.value
        // An empty list is treated the same as no list, and no tab row is drawn.
        if (categories != null && !categories.isEmpty() && selectedValue != null) {
            // Example: with categories ["Nature", "City"] and "City" selected, the index is 1, so
            // the second tab is shown as selected.
            ScrollableTabRow(selectedTabIndex = categories.indexOf(selectedValue), edgePadding = 0.dp) {
                CategoryTabs(categories, selected, activity, coroutineScope, gridState)
            }
        }
    }
}
