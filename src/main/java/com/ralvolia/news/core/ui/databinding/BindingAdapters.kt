package com.ralvolia.news.core.ui.databinding

import android.widget.ImageView
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters

/** The image binding adapters of the news cards: the article's image and its source's favicon. */
object BindingAdapters {
    /**
     * Loads [url] into [view]; a [size] above 0 asks for an image of that width and [fallback], when
     * it is an address, is loaded if [url] fails.
     */
    @JvmStatic
    fun bindArticleImageUrl(view: ImageView, url: String?, size: Int, fallback: String?) {
        ImageViewBindingAdapters.bindRemoteUri(view, url.orEmpty(), fallback, size > 0, true, null)
    }

    @JvmStatic
    fun bindArticleFavIcon(view: ImageView, url: String?, size: Int) {
        ImageViewBindingAdapters.bindRemoteUri(view, url.orEmpty(), null, size > 0, false, null)
    }
}
