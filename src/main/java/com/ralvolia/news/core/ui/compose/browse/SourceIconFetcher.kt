/*
 * Loads a source's icon through the shared Coil image loader and publishes the outcome to the view
 * model's state2. On success that outcome is the source paired with the icon bitmap; otherwise it
 * is an error state.
 */
package com.ralvolia.news.core.ui.compose.browse

import androidx.core.graphics.drawable.toBitmap
import app.article.model.ArticleSource
import coil.request.ImageRequest
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.UiStateSuccess
import app.image.ImageLoaderProvider
import java.util.concurrent.CancellationException

private class SourceIconFetcher(
    private val viewModel: BrowseSourceViewModel, private val source: ArticleSource
) {

    suspend operator fun invoke() {
        // runCatching also captures coroutine cancellation, which the failure branch rethrows so
        // that a cancelled load does not publish an error.
        val v = runCatching {
            val request = ImageRequest.Builder(viewModel.application).apply {
                data(source.iconUrl)
                // Hardware bitmaps are turned off so that the result can be converted into a
                // regular Bitmap.
                allowHardware(false)
            }.build()
            val loader = ImageLoaderProvider.getImageLoader(viewModel.application)
            val result = loader.execute(request)
            val icon = result.drawable
            // A load that yields no drawable still counts as success, and the source is published
            // paired with null.
            icon?.toBitmap()
        }

        v.onSuccess {
            viewModel.mutableState2.value = UiStateSuccess(source to it)
        }.onFailure { e ->
            if (e is CancellationException) throw e
            viewModel.mutableState2.value = ErrorUiState(e, null)
        }
    }

}

/** Loads the icon of [source] and publishes the source with it (or the error) in state2. */
internal suspend fun fetchSourceIcon(viewModel: BrowseSourceViewModel, source: ArticleSource) =
    SourceIconFetcher(viewModel, source)()
