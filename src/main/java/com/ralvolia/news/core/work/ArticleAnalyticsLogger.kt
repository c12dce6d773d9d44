/*
 * Fills a mutable analytics parameter map with top-stories fields for one article, overwriting
 * same-named keys, and turns a missing source id into an empty string.
 */
package com.ralvolia.news.core.work

import app.article.model.Article

class ArticleAnalyticsLogger(
    val itemId: Int,
    val article: Article,
    val hourOfDay: Int,
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(params: MutableMap<String, Any>) {
        params["item_category"] = "top_stories"
        params["item_id"] = itemId.toString()
        params["source"] = article.source.name
        params["source_id"] = article.source.id ?: ""
        params["hour_of_day"] = hourOfDay
    }
}
