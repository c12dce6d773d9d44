/*
 * Builds a favicon lookup URL for a domain and pixel size; a null domain is sent as an empty
 * parameter.
 */
package com.ralvolia.news.core.util

import kotlin.jvm.JvmStatic

object NewsPublisherUtils {
    @JvmStatic
    fun getFaviconUrl(domain: String?, size: Int): String {
        return "https://www.google.com/s2/favicons?domain=${domain.orEmpty()}&sz=$size"
    }
}
