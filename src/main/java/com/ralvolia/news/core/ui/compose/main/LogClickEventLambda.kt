/*
 * Writes the tab's analytics id under "item_id" into a caller-supplied event parameter map.
 */
package com.ralvolia.news.core.ui.compose.main

class LogClickEventLambda(
    val item: NewsTab,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map.put("item_id", item.analyticsId)
    }
}
