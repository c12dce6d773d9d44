/*
 * View helpers for detaching a view from its parent and forwarding window insets to a lambda.
 */
package app.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.removeFromParent() {
    // Does nothing when the parent is not a ViewGroup, and ignores any exception from removeView.
    runCatching {
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }
}

fun View.setInsetsListener(listener: (insets: WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        listener(insets)
        // Returning the insets unchanged leaves them unconsumed, so child views still receive
        // them.
        insets
    }
}
