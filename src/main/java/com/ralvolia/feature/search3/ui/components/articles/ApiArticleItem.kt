/*
 * Wraps an ApiArticle as an Article, taking id, title, provider name and logo from its attributes,
 * and renders it through ApiArticleContent.
 */
package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.runtime.Composable
import newsapi.ApiArticle

internal class ApiArticleItem(
    val article: ApiArticle,
    val sectionName: String?,
    val timestamp: Long?,
) : Article {

    override val uid: String = article.attributes.id
    override val headline: String = article.attributes.title
    override val publisher: String? = article.attributes.provider.name
    override val iconUrl: String? = article.attributes.provider.logo?.url

    /**
     * Falls back from summary to snippet to an empty string, so description is never null.
     */
    val description = article.links.summary ?: article.links.snippet ?: ""
    /**
     * The suffix is appended only when an image URL exists, so a missing image stays null.
     */
    override val imageUrl = article.attributes.image?.url?.plus("?key=16x9-480-webp")

    override fun content(): (@Composable () -> Unit)? = {
        ApiArticleContent(this)
    }

}
