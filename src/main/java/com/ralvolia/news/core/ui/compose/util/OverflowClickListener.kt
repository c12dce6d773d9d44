/*
 * Opens an article's overflow menu by sending a ShowOverflow event. The event carries three flags
 * that choose which source actions the menu offers. The composable caches its lambda, and
 * OverflowClickListener takes the same values from its constructor.
 */
package com.ralvolia.news.core.ui.compose.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.article.model.Article
import com.ralvolia.news.core.ui.navigation.ArticleEventsViewModel
import timber.log.Timber

@Composable
fun rememberOverflowClickListener(
    navigator: ArticleEventsViewModel,
    showBrowseSourceAction: Boolean,
    showHideSourceAction: Boolean,
    showGoToSourceAction: Boolean,
): (Article) -> Unit {
    val context = LocalContext.current
    // Each flag is a key, so changing one builds a new lambda that captures the new value;
    // otherwise the old flags would stay in use.
    return remember(
        navigator,
        context,
        showBrowseSourceAction,
        showHideSourceAction,
        showGoToSourceAction,
    ) {
        { article: Article ->
            Timber.d("onOverflowClick: ${article.id}")
            // The navigator decides how the menu is shown. This lambda only packages the article
            // and the flags.
            navigator.handleEvent(
                context,
                ShowOverflow(
                    article,
                    showBrowseSourceAction,
                    showHideSourceAction,
                    showGoToSourceAction
                )
            )
        }
    }
}

/** The listener [rememberOverflowClickListener] builds, as a class for the Java callers. */
class OverflowClickListener(
    private val navigator: ArticleEventsViewModel,
    private val context: Context,
    private val showBrowseSourceAction: Boolean,
    private val showHideSourceAction: Boolean,
    private val showGoToSourceAction: Boolean,
) : (Article) -> Unit {
    override fun invoke(article: Article) {
        Timber.d("onOverflowClick: ${article.id}")
        // The flags are fixed at construction, so a different menu needs a new instance.
        navigator.handleEvent(
            context,
            ShowOverflow(article, showBrowseSourceAction, showHideSourceAction, showGoToSourceAction)
        )
    }
}
