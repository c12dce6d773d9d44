/*
 * Renders a pull-to-refresh paginated list of articles. Refresh, error and feed state are read
 * from Compose State holders on each composition, and refresh and retry are sent to the view
 * model. The item set is built by ArticleListItems and cached with remember until one of its keys
 * changes.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feed.FeedUiState
import io.fentevan.ui.components.PaginatedList
import io.fentevan.ui.components.article.ArticleCallbacks
import app.article.model.Article

/** Refreshable, paginated list of articles. */
class LocationItemContent(
    private val viewModel: LocalNewsViewModel,
    private val selectedLocation: State<*>,
    private val onItemClick: (Article, Int) -> Unit,
    private val onItemFavorite: (Article, Int) -> Unit,
    private val onWeatherClick: (Article, Int) -> Unit,
    private val sourceName: String,
    private val articleActions: ArticleCallbacks,
    private val feedState: State<FeedUiState>,
    private val isRefreshing: State<Boolean>,
    private val hasError: State<Boolean>,
) {
    @Composable
    operator fun invoke(articles: List<Article>) {
        // Reading feedState.value subscribes this composition to feed changes. The snapshot serves
        // as a remember key and as an input to ArticleListItems.
        val feed = feedState.value

        // Bottom padding shrinks from 80.dp to 8.dp while a refresh is running. Retry calls
        // refresh only if hasError is still true when the retry fires, so it does nothing once the
        // error has cleared.
        PaginatedList(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = if (isRefreshing.value) 8.dp else 80.dp
            ),
            isRefreshing = isRefreshing.value,
            onRefresh = { viewModel.refresh() },
            hasError = hasError.value,
            onRetry = { if (hasError.value) viewModel.refresh() },
            items = remember(
                selectedLocation,
                feed,
                onItemClick,
                onItemFavorite,
                onWeatherClick,
                articles,
                sourceName,
                articleActions,
            ) {
                // selectedLocation is keyed and passed as the State holder itself, not its value.
                // The key therefore stays equal when only the selected location changes, and the
                // cached items receive the holder rather than a snapshot.
                ArticleListItems(
                    articles,
                    sourceName,
                    selectedLocation,
                    feed,
                    onItemClick,
                    onItemFavorite,
                    onWeatherClick,
                    articleActions,
                )
            }
        )
    }
}
