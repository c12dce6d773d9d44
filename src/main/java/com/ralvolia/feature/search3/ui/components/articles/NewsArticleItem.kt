/*
 * Wraps a NewsArticle as an Article, preferring its source's title and icon over the article's own
 * publisher fields, and has no custom content.
 */
package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.runtime.Composable
import com.ralvolia.api.news.model.NewsArticle

internal class NewsArticleItem(
    val article: NewsArticle,
    val sectionName: String?,
) : Article {

    override val uid: String = article.id.toString()

    override val headline: String = article.title

    override val publisher: String = article.source?.title ?: article.publisher
    override val iconUrl = article.source?.iconUrl ?: run {
        val publisherUrl = article.publisherUrl
        val host = publisherUrl
            .substringAfter("://")
            .substringBefore("/")
            .removePrefix("www.")
        "https://www.google.com/s2/favicons?domain=$host&sz=256"
    }

    private val pageUrl = article.pageUrl
    override val imageUrl = article.imageUrl

    /**
     * A null content means this item has no composable of its own.
     */
    override fun content(): (@Composable () -> Unit)? = null
}
