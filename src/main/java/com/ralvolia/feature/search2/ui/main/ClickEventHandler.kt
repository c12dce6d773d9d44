package com.ralvolia.feature.search2.ui.main

import android.os.Bundle
import app.ui.list.SponsoredPostItem
import com.ralvolia.api.news.model.NewsCategory

/**
 * Fills the receiver of a click: for kind 4 the extras bundle of the intent that opens a
 * sponsored post, for kind 5 the parameter map of the news_category event. Any other kind does
 * nothing.
 */
class ClickEventHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            4 -> (arg as Bundle).putParcelable("post", (target as SponsoredPostItem).post)
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val params = arg as MutableMap<String, Any?>
                val category = target as NewsCategory
                params["category_id"] = category.id
                params["category"] = category.label
            }
        }
    }
}
