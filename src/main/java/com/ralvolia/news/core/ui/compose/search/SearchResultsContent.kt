/*
 * Shows search results for a query by driving SearchResultsViewModel from the composable. Each new
 * query is stored in the view model and emitted into its query flow. The collected articles state
 * goes to ContentState, which renders NotesComposeContent for content and re-emits the stored
 * query on refresh.
 */
package com.ralvolia.news.core.ui.compose.search

import ui.resources.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.feature.notes.ui.NotesComposeContent
import com.ralvolia.news.core.ui.compose.util.LocalArticleConfig
import io.fentevan.ui.components.ContentState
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
    // Collection pauses while the lifecycle is below started, so a hidden screen gathers no state.
    val uiState by viewModel.articlesState.collectAsStateWithLifecycle()
    val itemCallbacks = LocalArticleConfig("SearchResultsActivity")

    val admobNative = stringResource(StringRes.admob_native)

    // Keyed on query, so this runs again only when the query changes; storing it first lets a
    // later refresh re-emit the same text.
    LaunchedEffect(query) {
        viewModel.query = query
        viewModel.queryFlow.tryEmit(query)
    }

    ContentState(
        uiState = uiState,
        toastFailedToSearch = stringResource(StringIds.toast_failed_to_search),
        // Retry re-emits the last submitted query.
        onRefresh = { viewModel.queryFlow.tryEmit(viewModel.query) },
        modifier = modifier,
        onContent = {
            NotesComposeContent(
                admobNative, itemCallbacks, onBack,
            )
        },
    )
}
