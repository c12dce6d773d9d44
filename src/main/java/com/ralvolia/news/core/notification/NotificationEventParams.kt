/*
 * Fills an analytics event's parameter map for a notification action and is passed to
 * AnalyticsManager.logEvent as its parameter builder. A null action and a null source id are
 * stored as empty strings.
 */
package com.ralvolia.news.core.notification

import app.article.model.Article
import java.util.Calendar

class NotificationEventParams(private val category: String, private val itemId: Int, private val article: Article, private val action: String?) :
    (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["item_category"] = category
        params["item_id"] = itemId.toString()

         params["source"] = article.source.name
         params["source_id"] = article.source.id ?: ""

         params["action"] = action ?: ""
         // The hour is read each time invoke runs, from the device's default calendar, in the
         // range 0 to 23.
         params["hour_of_day"] = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }
}
