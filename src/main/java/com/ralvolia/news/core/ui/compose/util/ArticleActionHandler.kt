/*
 * Builds two article click handlers. One toggles the bookmark in a coroutine and then notifies an
 * optional callback. The other logs a share event and hands a ShareArticle event to the navigator.
 * The composable versions cache their lambdas with remember. ArticleActionHandler runs the same
 * two bodies over untyped constructor arguments, which its kind selects.
 */
package com.ralvolia.news.core.ui.compose.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.article.model.Article
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.news.core.ui.navigation.ArticleEventsViewModel
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import io.fentevan.domain.usecase.ArticleStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun rememberBookmarkClickListener(
    currentOnBookmarkChanged: State<((Article) -> Unit)?>,
): (Article) -> Unit {
    // This scope is tied to the composition, so a toggle still in flight is cancelled when the
    // composable leaves, possibly before the callback runs.
    val scope = rememberCoroutineScope()
    val manageArticle = injectedViewModel<ArticleStateUseCase>()

    // The callback is read through the State at click time, so a new callback is picked up without
    // rebuilding this lambda.
    return remember(manageArticle, currentOnBookmarkChanged) {
        { article: Article ->
            Timber.d("onBookmarkClick: ${article.id}")
            scope.launch {
                // isBookmarked is keyed by the article link and may return null, which counts as
                // not bookmarked, so the click saves. The cast requires the repository to be an
                // ArticleStateRepositoryImpl.
                if ((manageArticle.repository as ArticleStateRepositoryImpl).isBookmarked(article.link) == true) {
                    manageArticle.unsaveArticle(article)
                } else {
                    manageArticle.saveArticle(article)
                }
                // Let the caller react to the changed bookmark state.
                currentOnBookmarkChanged.value?.invoke(article)
            }
        }
    }
}

@Composable
fun rememberShareClickListener(
    navigator: ArticleEventsViewModel,
    startFrom: String,
): (Article) -> Unit {
    val context = LocalContext.current

    // context is a key because it comes from LocalContext, so a new Context produces a lambda that
    // captures it.
    return remember(navigator, context, startFrom) {
        { article: Article ->
            Timber.d("onShareClick: ${article.id}")
            AnalyticsManager.logEvent("news_article_shared") {
                put("start_from", startFrom)
                // A missing source id is sent as an empty string, so the key is always present in
                // the event.
                put("source_id", article.source.id ?: "")
                put("source", article.source.name)
            }
            navigator.handleEvent(context, ShareArticle(article))
        }
    }
}

/**
 * The listeners above as one class for the Java callers. Kind 0 is the bookmark listener of
 * [rememberBookmarkClickListener] (first: CoroutineScope, second: ArticleStateUseCase, third: the
 * State of the bookmark-changed callback); any other kind is the share listener of
 * [rememberShareClickListener] (first: ArticleEventsViewModel, second: Context, third: start_from).
 */
class ArticleActionHandler(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : (Article) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(article: Article) {
        // Any kind other than 0 selects share, not only 1.
        if (kind == 0) {
            // The casts follow the argument order of the chosen kind. Arguments given in the other
            // kind's order throw ClassCastException here.
            val scope = first as CoroutineScope
            val manageArticle = second as ArticleStateUseCase
            val currentOnBookmarkChanged = third as State<((Article) -> Unit)?>
            Timber.d("onBookmarkClick: ${article.id}")
            // Here the caller owns the scope, so its cancellation decides whether the toggle
            // finishes.
            scope.launch {
                if ((manageArticle.repository as ArticleStateRepositoryImpl).isBookmarked(article.link) == true) {
                    manageArticle.unsaveArticle(article)
                } else {
                    manageArticle.saveArticle(article)
                }
                // The State is read when the toggle finishes, so the callback current at that
                // moment is the one invoked.
                currentOnBookmarkChanged.value?.invoke(article)
            }
        } else {
            val navigator = first as ArticleEventsViewModel
            val context = second as Context
            val startFrom = third as String
            Timber.d("onShareClick: ${article.id}")
            AnalyticsManager.logEvent("news_article_shared") {
                put("start_from", startFrom)
                put("source_id", article.source.id ?: "")
                put("source", article.source.name)
            }
            navigator.handleEvent(context, ShareArticle(article))
        }
    }
}
