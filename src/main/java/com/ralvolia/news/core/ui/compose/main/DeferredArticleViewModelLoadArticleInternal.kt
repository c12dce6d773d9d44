/*
 * Looks up an article by id and sends one event on the channel: OpenDirectly or ShowDialog on
 * success, Error on failure.
 */
package com.ralvolia.news.core.ui.compose.main

import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun DeferredArticleViewModel.loadArticleInternal(articleId: String, openDirectly: Boolean) {
    // runCatching also catches cancellation, so the failure branch rethrows CancellationException
    // to let coroutine cancellation go on.
    runCatching { filteredArticles.getArticleById(articleId) }
        .onSuccess { article ->
            Timber.d("loadArticle: success, articleId=$articleId")
            val event = if (openDirectly) OpenDirectly(article) else ShowDialog(article)
            // trySend never suspends; when the event cannot be queued it is only logged and
            // dropped.
            val result = channel.trySend(event)
            if (!result.isSuccess) {
                Timber.w("loadArticle: failed to enqueue event for articleId=$articleId")
            }
        }
        .onFailure { error ->
            if (error is CancellationException) throw error
            Timber.e(error, "loadArticle: failed, ${error.message}")
            val result = channel.trySend(Error(error))
            if (!result.isSuccess) {
                Timber.w("loadArticle: failed to enqueue error event for articleId=$articleId")
            }
        }
}
