package com.ralvolia.core.ui.databinding

import android.view.View

object ViewBindingAdapters {

    /** Sets [view]'s layout height to [height] pixels. */
    @JvmStatic
    fun bindLayoutHeight(view: View, height: Int) {
        view.layoutParams = view.layoutParams?.apply { this.height = height }
    }
}
