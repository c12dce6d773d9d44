package com.ralvolia.news.core.ui.compose.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.ralvolia.news.core.ui.compose.util.rememberArticleCallbacks
import io.fentevan.ui.components.UiStateContent
import io.fentevan.ui.components.article.ArticleCard
import app.resources.StringIds
import org.koin.androidx.compose.koinViewModel

// ------------------------------------------------------------------
// Composable
// ------------------------------------------------------------------
@Composable
fun SearchResultsContent(
    query: String,
    modifier: Modifier,
    onBack: () -> Unit,
    viewModel: SearchResultsViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so results arrive only while the
    // screen is visible.
    val uiState by viewModel.articlesState.collectAsStateWithLifecycle()
    val itemCallbacks = rememberArticleCallbacks("SearchResultsActivity")

    // Runs again only when query changes. The query is stored before it is emitted so that
    // onRefresh always re-sends the latest one.
    LaunchedEffect(query) {
        viewModel.query = query
        viewModel.queryFlow.tryEmit(query)
    }

    UiStateContent(
        state = uiState,
        errorMessage = stringResource(StringIds.toast_failed_to_search),
        // Retry re-emits the last submitted query.
        onRetry = { viewModel.queryFlow.tryEmit(viewModel.query) },
        modifier = modifier,
    ) { articles ->
        LazyColumn(Modifier.fillMaxSize()) {
            items(articles, key = { it.link }) { ArticleCard(it, itemCallbacks) }
        }
    }
}
