/*
 * Holds a labelled list of feed items. The secondary constructors turn a string resource into the
 * label.
 */
package com.ralvolia.news.launcher.custom

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes

data class NewsArticlesSection<out T>(
    val label: String,
    val articles: List<T>,
) {
    /**
     * Builds an empty section through the Context constructor.
     */
    constructor(
        application: Application,
        @StringRes labelRes: Int
    ) : this(application, labelRes, emptyList())

    constructor(
        context: Context,
        @StringRes labelRes: Int,
        articles: List<T>,
    ) : this(context.getString(labelRes), articles)
}
