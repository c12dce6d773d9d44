/*
 * Opens an article in three steps. It logs a tap event, then launches a coroutine that deletes the
 * article's stored state and bumps its source's click count. Last, it hands an OpenArticle event
 * to the navigator. Navigation does not wait for the coroutine.
 */
package com.ralvolia.news.core.ui.compose.util

import android.content.Context
import app.article.model.Article
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.news.core.ui.navigation.ArticleEventsViewModel
import com.ralvolia.news.launcher.data.repository.SourcePreferencesRepositoryImpl
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenArticleAction(
    private val scope: CoroutineScope,
    private val navigator: ArticleEventsViewModel,
    private val context: Context,
    private val article: Article,
    private val startFrom: String,
    private val manageArticle: ArticleStateUseCase,
    private val manageSource: SourcePreferencesUseCase,
) : () -> Unit {
    override fun invoke() {
        AnalyticsManager.logTapWith("article") {
            put("screen_name", startFrom)
            put("source_id", article.source.id ?: "")
            put("source", article.source.name)
            // Only the first category is logged. An article with no categories omits the key.
            article.categories.firstOrNull()?.let { put("category", it) }
        }
        scope.launch {
            manageArticle.deleteArticle(article)
            // Generic "Google News" sources are not counted
            val sourceId = article.source.id?.takeIf {
                // A click is counted only when the id is non-empty and the source name lacks that
                // phrase in any letter case. For example, the name "google news - tech" is
                // skipped.
                it.isNotEmpty() && !article.source.name.contains("Google News", ignoreCase = true)
            }
            if (sourceId != null) {
                (manageSource.repository as SourcePreferencesRepositoryImpl).incrementClickCount(sourceId)
            }
        }
        navigator.handleEvent(context, OpenArticle(article))
    }
}
