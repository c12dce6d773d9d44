package com.ralvolia.news.core.ui.databinding

import android.widget.ImageView
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters

/** The news bindings' image adapters. */
object BindingAdapters {
    /** Loads an article or source image from [url] into [view]; [size] and [source] only describe it. */
    @JvmStatic
    fun bindArticleImageUrl(view: ImageView, url: String?, size: Int, source: String?) {
        view.contentDescription = source
        ImageViewBindingAdapters.bindRemoteUri(view, url, null, false, size > 0, null)
    }
}
