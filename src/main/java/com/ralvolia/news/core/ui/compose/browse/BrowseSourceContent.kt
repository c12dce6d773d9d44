/*
 * Shows one news source's articles with ads in a paginated column, and offers a button that pins
 * the source as a launcher shortcut. BrowseSourceContent drives the view model's paged article
 * state: it requests the first page whenever sourceId changes and on retry. It draws successful
 * data through BrowseLazyListContent in mode 0. PinSourceShortcut reads the view model's separate
 * state2, which holds the source and its icon, and waits until that state leaves loading.
 */
package com.ralvolia.news.core.ui.compose.browse

import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringIds
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.core.ui.compose.util.rememberArticleCallbacks
import io.fentevan.ui.components.PaginatedLazyColumn
import io.fentevan.ui.components.UiStateContent
import app.article.model.Article
import app.article.model.ArticleSource
import org.koin.androidx.compose.koinViewModel
import ui.resources.StringRes

@Composable
fun BrowseSourceContent(
    sourceId: String,
    modifier: Modifier = Modifier,
    viewModel: BrowseSourceViewModel = koinViewModel(),
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    val articleCallback = rememberArticleCallbacks("BrowseSourceActivity")
    // This native-ad string is passed below as the ad unit id of every ad placement.
    val adLabel = stringResource(StringRes.admob_native)

    // The effect is keyed on sourceId, so the first page reloads when the source changes but not
    // on every recomposition.
    LaunchedEffect(key1 = sourceId) {
        viewModel.update(sourceId)
    }
    UiStateContent(
        state = uiState,
        modifier = modifier,
        errorMessage = stringResource(StringIds.toast_an_error_occurred),
        onRetry = {
            viewModel.update(sourceId)
        },
        content = { articles ->
            PaginatedLazyColumn(
                viewModel = viewModel,
                content = BrowseLazyListContent(articles.filterIsInstance<Article>(), adLabel, articleCallback, 0),
            )
        },
    )
}

@Composable
fun PinSourceShortcut(
    sourceId: String,
    sourceName: String,
    onPinShortcut: (ArticleSource, Bitmap?) -> Unit,
    viewModel: BrowseSourceViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val shortcutManager = context.getSystemService(ShortcutManager::class.java)

    // Draws nothing when the device has no ShortcutManager or the launcher cannot pin shortcuts.
    if (shortcutManager?.isRequestPinShortcutSupported != true) return

    val sourceState by viewModel.state2.collectAsStateWithLifecycle()

    // On error, a fallback source is built from the given id and name with no icon, so the button
    // still works. While loading, the function returns and no button appears.
    val (source, favicon) = when (val s = sourceState) {
        is UiStateSuccess -> s.data
        is ErrorUiState -> ArticleSource(sourceId, sourceName, null, "") to null
        is LoadingState -> return
    }

    IconButton(
        onClick = {
            onPinShortcut(source, favicon)
        },
    ) {
        Icon(imageVector = Icons.Filled.PushPin, contentDescription = null)
    }
}
