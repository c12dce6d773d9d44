package app.extensions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import insets.EdgeInsets

/**
 * Calls [block] with the system bar insets each time window insets reach this view; the insets are
 * passed on unconsumed. Requests insets at once when attached.
 */
fun View.doOnApplyWindowInsets(block: (EdgeInsets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        block(EdgeInsets(bars.left, bars.top, bars.right, bars.bottom))
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    }
}
