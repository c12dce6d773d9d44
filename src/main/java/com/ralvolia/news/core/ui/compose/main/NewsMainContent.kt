package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article.model.Article
import app.article.model.Category
import app.resources.StringIds
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.news.core.config.DynamicTab
import com.ralvolia.news.core.ui.compose.util.rememberArticleCallbacks
import io.fentevan.ui.components.PaginatedLazyColumn
import io.fentevan.ui.components.UiStateContent
import io.fentevan.ui.components.article.ArticleCard
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The news home: a search bar and the settings button above the tabs of [viewModel]'s state (top
 * stories, "your news", the dynamic tabs, then the source categories), the selected tab's page
 * below them. A change
 * of [isRefreshing] (the home tab tapped again) reloads the page shown.
 */
@Composable
fun NewsMainContent(
    modifier: Modifier,
    isRefreshing: Boolean,
    onSearchClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onAddSources: () -> Unit,
    viewModel: NewsMainViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(modifier.fillMaxSize()) {
        NewsTopBar(onSearchClick, onSettingsClick, MaterialTheme.colorScheme.surfaceVariant)
        UiStateContent(state, Modifier.weight(1f), onRetry = { viewModel.reload() }) { main ->
            val topStories = stringResource(StringIds.news_tab_top_stories)
            val yourNews = stringResource(StringIds.news_tab_your_news)
            val tabs = remember(main) { newsTabs(main, topStories, yourNews) }
            var selected by rememberSaveable { mutableIntStateOf(0) }
            val page = selected.coerceIn(0, tabs.lastIndex)
            Column(Modifier.fillMaxSize()) {
                NewsTabs(tabs, page) { index ->
                    if (index != selected) trackTabSelected(tabs.getOrNull(index))
                    selected = index
                }
                Box(Modifier.weight(1f)) {
                    val tab = tabs[page]
                    when (tab.type) {
                        NewsTabType.PREFERRED_SOURCES -> PreferredSourcesPageContent(isRefreshing, false, {}, onAddSources)
                        NewsTabType.DYNAMIC -> DynamicContent(tab.query.orEmpty(), isRefreshing)
                        NewsTabType.CATEGORY -> CategoryContent(tab.query.orEmpty(), isRefreshing)
                    }
                }
            }
        }
    }
}

/** The search field (in [searchColor]) and the settings button above the news tabs. */
@JvmName("NewsTopBar")
@Composable
fun NewsTopBar(onSearchClick: () -> Unit, onSettingsClick: () -> Unit, searchColor: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            onClick = onSearchClick,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(24.dp),
            color = searchColor,
        ) {
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.Search, contentDescription = null)
                Text(stringResource(StringIds.news_search_the_news))
            }
        }
        IconButton(onClick = onSettingsClick) {
            Icon(Icons.Filled.Settings, contentDescription = stringResource(StringIds.activity_title_news_settings))
        }
    }
}

/**
 * The tabs of the home: top stories (the category with an empty slug), "your news", each dynamic
 * tab (a search) and each source category (a bucket).
 */
internal fun newsTabs(state: NewsMainState, topStories: String, yourNews: String): List<NewsTab> =
    listOf(
        NewsTab("top_stories", topStories, NewsTabType.CATEGORY, null, query = ""),
        NewsTab("your_news", yourNews, NewsTabType.PREFERRED_SOURCES, null),
    ) + state.dynamicCategories.filterIsInstance<DynamicTab>().map {
        NewsTab(it.id, it.title, NewsTabType.DYNAMIC, it.icon, it.query, it.widgetUrl)
    } + state.categories.filterIsInstance<Category>().map {
        NewsTab(it.slug, it.getCapitalizedName(), NewsTabType.CATEGORY, null, query = it.slug)
    }

/** One scrollable tab per [NewsTab]; a tap selects its page. */
@Composable
private fun NewsTabs(tabs: List<NewsTab>, selected: Int, onSelect: (Int) -> Unit) {
    PrimaryScrollableTabRow(selectedTabIndex = selected, edgePadding = 8.dp) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = selected == index,
                onClick = { onSelect(index) },
                // Tab icons are Font Awesome glyphs, which the build does not hold (NewsTabRow.kt).
                text = NewsTabLabelContent(null, tab, MaterialTheme.colorScheme.onSurface),
            )
        }
    }
}

/** A category tab: the articles of bucket [category], 40 a page. */
@Composable
fun CategoryContent(category: String, isRefreshing: Boolean) {
    val viewModel: NewsCategoryViewModel = koinViewModel(key = "category_$category")
    ArticlesScreen(viewModel, CategoryRequest(category, 40, 1), isRefreshing, "news_main_$category")
}

/** A dynamic tab: the articles found for [query], 40 a page. */
@Composable
fun DynamicContent(query: String, isRefreshing: Boolean) {
    val viewModel: DynamicCategoryViewModel = koinViewModel(key = "dynamic_$query")
    ArticlesScreen(viewModel, DynamicRequest(query, 40, 1), isRefreshing, "news_main_dynamic")
}

/**
 * The articles of a paged [viewModel]: its first page for [request] is loaded once, again on each
 * change of [isRefreshing] and on retry; the next page is loaded when the list nears its end.
 * [header] is shown above the articles.
 */
@Composable
fun ArticlesScreen(
    viewModel: PagedStateViewModel,
    request: PageRequest,
    isRefreshing: Boolean,
    screenName: String,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val callbacks = rememberArticleCallbacks(screenName)
    // The first composition loads while the state is still loading; a later change of the
    // refresh flag reloads.
    val initialRefresh = remember(viewModel) { isRefreshing }
    LaunchedEffect(viewModel, request) {
        handleArticleStateRefresh(viewModel.state.value) { viewModel.loadFirstPage(request) }
    }
    LaunchedEffect(isRefreshing) {
        requestArticlesOnRefresh(true, isRefreshing != initialRefresh) { viewModel.loadFirstPage(request) }
    }
    UiStateContent(state, modifier.fillMaxSize(), onRetry = { viewModel.loadFirstPage(request) }) { items ->
        PaginatedLazyColumn(Modifier.fillMaxSize(), viewModel) {
            header?.let { item(key = "header") { it() } }
            for (article in items.filterIsInstance<Article>().distinctBy { it.link }) {
                item(key = article.link) { ArticleCard(article, callbacks) }
            }
        }
    }
}

/** A page still loading: a progress indicator in the middle of [modifier]. */
@Composable
fun LoadingContent(modifier: Modifier) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The colour theme attribute [attr] resolves to (see [ThemeColorsKt.resolveThemeColor]). */
@Composable
internal fun resolveThemeColor(attr: Int): Color = Color(ThemeColorsKt.resolveThemeColor(currentComposer, attr).toULong())

/** The label of the button that leads to the sources to follow. */
@Composable
internal fun AddSourcesButtonLabel() {
    Text(stringResource(StringIds.news_info_card_preferred_sources_button))
}

/** Logs the tab the user moved to; a page past the tabs logs nothing. */
internal fun trackTabSelected(tab: NewsTab?) {
    tab ?: return
    AnalyticsManager.logTapWith("news_tab") { put("tab", tab.analyticsId) }
}
