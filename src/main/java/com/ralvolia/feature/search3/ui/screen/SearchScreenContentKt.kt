/*
 * Builds a three-page search screen: a horizontal pager holds the search content, the news feed
 * and a more page, and a bottom navigation bar switches between them. SearchScreen owns the pager
 * state, reads query and suggestion LiveData as Compose state, and animates the search field's
 * shape from its focus. Its three back handlers clear an active query first, then return to page
 * 0, and only then pass control to BackPressHandler. NewsContent and SearchContent each collect a
 * view model's state and choose an error, loading, empty or list view. Both clear focus when their
 * list scrolls, and their pull-to-refresh gestures call back into the view model.
 */
@file:JvmName("SearchScreenContentKt")

package com.ralvolia.feature.search3.ui.screen

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Newspaper
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import com.ralvolia.core.ads.compose.rememberAdConfig
import com.ralvolia.core.ads.compose.newsFeedItems
import com.ralvolia.core.network.exception.NoNetworkException
import com.ralvolia.core.ui.components.lists.PaginatedLazyColumn
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import android.text.SpannableStringBuilder
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search3.R
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.search3.ui.util.BackPressHandler
import com.ralvolia.feature.search3.ui.util.EmptyMessage
import com.ralvolia.feature.search3.ui.util.LoadingIndicator
import com.ralvolia.feature.search3.ui.util.MessageWithRefresh
import com.ralvolia.feature.search3.ui.util.NoNetworkErrorState
import locals.LocalContentPadding
import io.fentevan.viewmodel.FeedUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows or hides the bottom bar with a vertical slide, so the bar leaves and returns from below
 * the screen edge.
 */
@Composable
fun AnimatedSearchVisibility(
    visible: Boolean,
    orientation: Int,
    content: @Composable () -> Unit,
) {
    // The offset lambda gets the content's full height, so a bar 80 px tall starts 80 px below its
    // resting place and moves the whole way.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        content()
    }
}

/**
 * A single bottom navigation entry with an icon and a string-resource label. The icon has no
 * content description, and only the label gives the entry its text.
 */
@Composable
fun RowScope.SearchBar(
    selected: Boolean,
    icon: ImageVector,
    @StringRes label: Int,
    onClick: () -> Unit,
) {
    // Selected entries use full onSurface for the icon and text, unselected ones use onSurface at
    // 70% alpha, and the selection pill uses surfaceBright.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = { Icon(imageVector = icon, contentDescription = null) },
        label = { Text(text = stringResource(label)) },
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = MaterialTheme.colorScheme.onSurface,
            selectedTextColor = MaterialTheme.colorScheme.onSurface,
            unselectedIconColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            unselectedTextColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            indicatorColor = MaterialTheme.colorScheme.surfaceBright,
        ),
    )
}

/**
 * The feed view model and articleEventSink are both resolved with the "search:news" parameter.
 * query is passed on to newsFeedItems for the list items.
 */
@Composable
fun NewsContent(
    query: String = "search:news",
    newsContentViewModel: NewsContentViewModel = koinViewModel(parameters = { parametersOf("search:news") }),
    articleEventSink: SearchScreenState = koinViewModel(parameters = { parametersOf("search:news") }),
) {
    // Each new feed state restarts the LaunchedEffect below, which turns it into the four flags
    // that choose the view.
    val uiState by newsContentViewModel.uiState.collectAsState()
    // Starts true so the first frame shows the full-screen loading indicator before any feed state
    // has been read.
    var isLoading by remember { mutableStateOf(true) }
    var isRefreshing by remember { mutableStateOf(false) }
    var isLoadingMore by remember { mutableStateOf(false) }
    var isError by remember { mutableStateOf(false) }

    // Derive the loading flags from each new feed state
    LaunchedEffect(uiState) {
        // isRefreshing is set to true only by the pull gesture, and it stays true only while the
        // feed keeps loading. For example, after a pull the value is true; a state with isLoading
        // = true keeps it true, and the next state with isLoading = false clears it.
        isRefreshing = isRefreshing && uiState.isLoading
        // Must run after the line above. While a pull refresh is running, isLoading stays false,
        // so the list stays on screen with the pull indicator instead of being replaced by the
        // full-screen spinner.
        isLoading = uiState.isLoading && !isRefreshing
        isLoadingMore = uiState.isLoadingMore
        // Any non-null error switches the screen to the retry message, whatever the loading flags
        // say.
        isError = uiState.error != null
    }

    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()

    // Hide the keyboard once the list starts scrolling
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            // Clearing focus dismisses the keyboard. The effect is keyed on the scroll flag, so it
            // runs once each time scrolling starts.
            focusManager.clearFocus()
        }
    }

    // Sets the spacing that SearchResultList reads from LocalContentPadding. The feed does not get
    // its padding from loaded data.
    CompositionLocalProvider(LocalContentPadding provides ContentPadding(16.dp)) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The order of the branches matters: an error outranks loading, and the list is shown
            // only when neither applies.
            when {
                // A retry calls reset without setting isRefreshing. Any loading state that follows
                // therefore shows the full-screen indicator, not the pull indicator.
                isError -> MessageWithRefresh(onRefresh = newsContentViewModel::reset)
                isLoading -> LoadingIndicator()
                else -> SearchResultList(
                    uiState = uiState,
                    listState = listState,
                    query = query,
                    isLoadingMore = isLoadingMore,
                    onLoadMore = newsContentViewModel::loadMore,
                    isRefreshing = isRefreshing,
                    onRefresh = {
                        isRefreshing = true
                        newsContentViewModel.reset()
                    },
                    topFilterContent = {},
                    underBarSlot = {},
                )
            }
        }
    }
}

/**
 * The BoxScope receiver is needed to align the pull indicator. The list and the indicator share
 * one pullToRefreshState, and the indicator is drawn over the top of the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoxScope.SearchResultList(
    uiState: FeedUiState,
    listState: LazyListState,
    query: String,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    topFilterContent: @Composable () -> Unit,
    underBarSlot: @Composable () -> Unit,
) {
    // Passed to newsFeedItems together with the ad config, so the feed items can lay out
    // differently by orientation.
    val orientation = LocalConfiguration.current.orientation
    val adConfig = rememberAdConfig()
    val pullToRefreshState = rememberPullToRefreshState()

    // The pullToRefresh modifier detects the pull on the list itself. PaginatedLazyColumn calls
    // onLoadMore, and spacing comes from the padding that the caller provides.
    PaginatedLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pullToRefresh(isRefreshing = isRefreshing, state = pullToRefreshState, onRefresh = onRefresh),
        loadMoreThreshold = 3,
        isLoadingMore = isLoadingMore,
        contentPadding = PaddingValues(vertical = LocalContentPadding.current.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing),
        state = listState,
        content = {
            newsFeedItems(uiState, query, adConfig, topFilterContent, underBarSlot, orientation)
        },
        onLoadMore = onLoadMore,
    )

    // Drawn after the list so it is placed above it in the Box.
    PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
        color = MaterialTheme.colorScheme.primary,
    )
}

/**
 * Stateless version: the caller provides the state and the reload action, so the error, empty and
 * list branches depend only on searchContentState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchContent(
    searchContentState: UiState<SearchScreenContent>,
    getSearchContent: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()

    // Hide the keyboard once the list starts scrolling
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // These three values are read from the same state. At most one of isLoading, exception and
        // components is set for a given state type.
        val isLoading = searchContentState is LoadingState
        val exception = (searchContentState as? ErrorUiState)?.exception
        val components = (searchContentState as? UiStateSuccess)?.data?.components

        when {
            // An error is shown only when the state is not loading. A NoNetworkException gets its
            // own view, and every other exception gets the generic retry message.
            !isLoading && exception != null -> {
                if (exception is NoNetworkException) {
                    NoNetworkErrorState(getSearchContent)
                } else {
                    MessageWithRefresh(onRefresh = getSearchContent)
                }
            }

            // Also shown for any state that is not loading and not an error but has no components,
            // for example a success with an empty list.
            !isLoading && components.isNullOrEmpty() -> EmptyMessage()

            else -> {
                // This point is reached while loading, or on success with components. If
                // dataOrNull returns content during loading, the list stays visible and
                // PullToRefreshBox shows it as refreshing.
                val content: SearchScreenContent? = searchContentState.dataOrNull()
                if (content != null) {
                    // Unlike the news feed, the spacing here comes from the loaded content.
                    CompositionLocalProvider(LocalContentPadding provides content.contentPadding) {
                        PullToRefreshBox(
                            isRefreshing = searchContentState is LoadingState,
                            onRefresh = getSearchContent,
                            state = pullToRefreshState,
                        ) {
                            SearchComponentList(content = content, listState = listState)
                        }
                    }
                } else if (searchContentState is LoadingState) {
                    // Full-screen spinner, used only when loading and no content is available to
                    // show.
                    LoadingIndicator()
                }
            }
        }
    }
}

/**
 * Overload that resolves the view model with the "search:main" parameter and forwards its state
 * and getSearchContent to the stateless version.
 */
@Composable
fun SearchContent(
    query: String = "search:main",
    searchContentViewModel: SearchContentViewModel = koinViewModel(parameters = { parametersOf("search:main") }),
) {
    val searchContentState by searchContentViewModel.uiState.collectAsState()

    SearchContent(
        searchContentState = searchContentState,
        getSearchContent = searchContentViewModel::getSearchContent,
    )
}

@Composable
fun SearchScreen(
    focusSearch: Boolean,
    searchScreenViewModel: SearchViewModel = koinViewModel(),
    articleEventSink: SearchScreenState = koinViewModel(),
    suggestionsViewModel: SearchHistoryViewModel = koinViewModel(),
) {
    // The view model exposes LiveData. The empty request is shown until its first value arrives.
    // A null or empty query means no search is active.
    val searchState by searchScreenViewModel.query.asFlow().collectAsState(initial = SearchRequest.EMPTY)
    // Treats both a null request and an empty query string as "no active search".
    val activeQuery = searchState?.query?.ifEmpty { null }
    // Stays null until the suggestions LiveData emits its first value.
    val suggestions by searchScreenViewModel.suggestions.asFlow().collectAsState(initial = null)
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Page 0 is the search content, page 1 the news feed and page 2 the more page. The bottom bar
    // and back handling depend on this order.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // -1 lies outside the 0..2 page range, so it cannot match the first page that settles.
    val previousPage = remember { mutableIntStateOf(-1) }
    // Shared with the top bar's text field, so the effect below can focus that field.
    val searchFocusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // The same interaction source is given to the top bar. Its focus state drives both animations
    // below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Rounds the field's corners from 8 dp to 28 dp while it has focus, and back again when it
    // loses focus.
    val cornerRadius by animateDpAsState(
        targetValue = if (isFocused) 28.dp else 8.dp,
        label = "search_input_corner_radius",
    )
    // Raises the shadow from 1 dp to 3 dp while the field has focus.
    val shadowElevation by animateDpAsState(
        targetValue = if (isFocused) 3.dp else 1.dp,
        label = "search_input_shadow_elevation",
    )

    // Keyed on Unit, so it runs once when the screen enters composition. A later change to
    // focusSearch does not request focus again.
    LaunchedEffect(Unit) {
        if (focusSearch) {
            searchFocusRequester.requestFocus()
        }
    }

    // Each settled page is stored in previousPage and logged as a screen view once.
    LaunchedEffect(pagerState.currentPage) {
        trackSearchPageChange(pagerState, previousPage)
    }

    // Clears the query by sending empty text. activeQuery becomes null only after the LiveData
    // emits the empty request.
    BackHandler(enabled = activeQuery != null) {
        searchScreenViewModel.onQueryChanged(SpannableStringBuilder(""))
    }

    // With no active query, Back on page 1 or 2 animates the pager back to page 0.
    BackHandler(enabled = activeQuery == null && pagerState.currentPage != 0) {
        coroutineScope.launch {
            pagerState.animateScrollToPage(0)
        }
    }

    // Enabled only in the state that neither handler above covers: no active query and page 0.
    BackPressHandler(activeQuery == null && pagerState.currentPage == 0)

    // Passed to the top bar and to the bottom bar's visibility wrapper.
    val orientation = LocalConfiguration.current.orientation

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SearchTopBar(
                orientation = orientation,
                searchState = searchState,
                searchScreenViewModel = searchScreenViewModel,
                cornerRadius = cornerRadius,
                shadowElevation = shadowElevation,
                focusRequester = searchFocusRequester,
                suggestionsViewModel = suggestionsViewModel,
                articleEventSink = articleEventSink,
                interactionSource = interactionSource,
                suggestions = suggestions,
            )
        },
        bottomBar = {
            AnimatedSearchVisibility(visible = activeQuery == null, orientation = orientation) {
                // The bar is present only while no search is active, so results are shown without
                // the page switcher.
                SearchScrollToTop(pagerState = pagerState, coroutineScope = coroutineScope)
            }
        },
    ) { innerPadding ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(innerPadding)) { page ->
            when (page) {
                // Uses the overload that resolves its own view model.
                0 -> SearchContent()
                // Uses the default "search:news" parameters.
                1 -> NewsContent()
                else -> MoreContent()
            }
        }
    }
}

/**
 * A bottom navigation bar that keeps its three entries in step with the pager. Each entry is
 * marked selected when the current page equals its index, and tapping it animates the pager to
 * that page.
 */
@Composable
fun SearchScrollToTop(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    // The content color is taken from the default selected text color of navigation items.
    NavigationBar(
        containerColor = NavigationBarDefaults.containerColor,
        contentColor = NavigationBarItemDefaults.colors().selectedTextColor,
    ) {
        // Index 0 must match the search content page in SearchScreen's pager.
        SearchBar(
            selected = pagerState.currentPage == 0,
            icon = Icons.Outlined.Search,
            label = R.string.search,
            onClick = {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(0)
                }
            },
        )
        // Index 1 must match the news feed page.
        SearchBar(
            selected = pagerState.currentPage == 1,
            icon = Icons.Outlined.Newspaper,
            label = R.string.news,
            onClick = {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(1)
                }
            },
        )
        // Index 2 is the pager's else branch, the more page.
        SearchBar(
            selected = pagerState.currentPage == 2,
            icon = Icons.Outlined.Apps,
            label = R.string.more,
            onClick = {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(2)
                }
            },
        )
    }
}
