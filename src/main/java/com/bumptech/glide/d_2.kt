package com.bumptech.glide

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.article.model.Article
import app.flow.PreferenceStore

/**
 * App helpers the shrinker moved under this name: the shared preference store, the domain and
 * favicon of an article's link and a bundle as a map for logs.
 */
object d_2 {

    @Volatile
    private var store: PreferenceStore? = null

    /** The app's preference store, created once from the application context. */
    @JvmStatic
    fun K(context: Context): PreferenceStore =
        store ?: synchronized(this) {
            store ?: PreferenceStore(context.applicationContext).also { store = it }
        }

    /** Host of the article's link without a leading "www.", or "" when the link has none. */
    @JvmStatic
    fun N(article: Article): String =
        (runCatching { Uri.parse(article.link).host }.getOrNull() ?: "").removePrefix("www.")

    /**
     * Favicon of the article's site, from the same favicon service the search items use; null
     * without an article.
     */
    @JvmStatic
    fun M(article: Article?): String? =
        article?.let { "https://www.google.com/s2/favicons?domain=${N(it)}&sz=256" }

    /** Every key of [bundle] with its value, in the bundle's key order. */
    @JvmStatic
    fun s0(bundle: Bundle): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            map[key] = bundle.get(key)
        }
        return map
    }

    /**
     * Display label of a news topic key in the context's locale: "FOR_YOU" gives "For you".
     */
    @JvmStatic
    fun Q(context: Context, topic: String): String {
        val locale = context.resources.configuration.locales[0]
        return topic.replace('_', ' ').lowercase(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
