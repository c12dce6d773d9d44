/*
 * Shows news search results. invoke receives the article list, the composer and the changed flags,
 * forwards them to the composable Content through ComposableLambda, and returns Unit. An empty
 * list produces only a centred empty-results message. Otherwise Content builds a column: the
 * article list takes the remaining height, and a load-more button is placed below it when a
 * callback is present. The three constructor captures are the query string, the ArticleCallbacks
 * and a nullable load-more callback, and they are cast only in the non-empty branch.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.model.Article
import app.resources.StringIds
import com.ralvolia.news.core.ui.compose.browse.BrowseLazyListContent
import io.fentevan.ui.components.ArticleLazyColumn
import io.fentevan.ui.components.LoadMoreButton
import io.fentevan.ui.components.article.ArticleCallbacks

/**
 * The news search results body (kind 3 of the lowered NotesComposeContent.kt, whose other kinds
 * stay out of the build): invoked with the article list, the composer and the changed flags.
 */
class NotesComposeContent(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
) : (Any?, Any?, Any?) -> Any? {

    private val content: @Composable (Any?) -> Unit = { Content(it) }

    /**
     * The changed flags are read through Number, so any boxed numeric type is accepted; the other
     * arguments must be a list and a Composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ): Any? {
        (content as ComposableLambda).invoke(first, second as Composer, (third as Number).toInt())
        // The output goes through the composer; the call itself returns Unit.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(first: Any?) {
        // The list is read as List<*> here; its elements are cast to Article only when the list
        // content is built.
        val articles = first as List<*>
        // With no articles, none of the captures is read, so an empty result never depends on
        // their types.
        if (articles.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(StringIds.news_empty_search_results),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        } else {
            val query = firstCapture as String
            val callbacks = secondCapture as ArticleCallbacks
            // A null load-more callback is allowed, and it turns the button off.
            val onLoadMore = thirdCapture as (() -> Any?)?
            Column(Modifier.fillMaxSize()) {
                // The list's content can scroll 64 dp past its last item.
                val contentPadding = PaddingValues(bottom = 64.dp)
                // The list content is rebuilt when articles, query or callbacks change.
                val content = remember(articles, query, callbacks) {
                    BrowseLazyListContent(articles as List<Article>, query, callbacks, 2)
                }
                // weight(1f) gives the list all the height the button leaves over, so the button
                // stays visible under the list.
                ArticleLazyColumn(Modifier.weight(1f), contentPadding, content)
                // Without a callback no button is drawn, and the list fills the whole column.
                if (onLoadMore != null) {
                    LoadMoreButton(onClick = { onLoadMore() })
                }
            }
        }
    }
}
