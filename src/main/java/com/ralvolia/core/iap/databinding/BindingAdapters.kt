package com.ralvolia.core.iap.databinding

import android.text.Html
import android.widget.ImageView
import android.widget.TextView

/** The binding adapters of the premium layouts. */
object BindingAdapters {
    /** Shows [html] as styled text; null clears it. */
    @JvmStatic
    fun bindHtmlText(view: TextView, html: String?) {
        view.text = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
    }

    /** Shows the drawable [resId]; 0 clears the image. */
    @JvmStatic
    fun bindImageResource(view: ImageView, resId: Int) {
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }
}
