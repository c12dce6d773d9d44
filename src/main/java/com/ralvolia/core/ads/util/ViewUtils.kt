package com.ralvolia.core.ads.util

import android.app.Activity
import android.content.Context
import android.view.View

object ViewUtils {
    /**
     * The view whose tree observer watches [view]'s visibility: the activity's content view when
     * [context] is an Activity with a window, else the content view of [view]'s root (or the root
     * itself). Null when neither is available.
     */
    @JvmStatic
    fun getTopmostView(context: Context?, view: View?): View? {
        val fromActivity = (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)
        if (fromActivity != null) return fromActivity
        val root = view?.rootView ?: return null
        return root.findViewById(android.R.id.content) ?: root
    }
}
