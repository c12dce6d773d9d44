/*
 * Turns window insets into padding. Each listed gravity sets one side to a stored base padding
 * plus the matching system inset. The Version fields major, minor, patch and build hold the left,
 * top, right and bottom bases.
 */
package app.di

import android.view.Gravity
import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener(
    private val gravities: IntArray,
    private val paddings: Version,
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets,
    ): WindowInsets {
        // Each side is recomputed from the stored base, not from the current padding, so a
        // repeated dispatch does not stack. For example, a base left of 16 and an inset of 24 give
        // 40 on every pass. Sides not listed keep their current padding.
        gravities.forEach { gravity ->
            when (gravity) {
                Gravity.START, Gravity.LEFT ->
                    v.setPadding(paddings.major + insets.systemWindowInsetLeft, v.paddingTop, v.paddingRight, v.paddingBottom)

                Gravity.TOP ->
                    v.setPadding(v.paddingLeft, paddings.minor + insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)

                Gravity.END, Gravity.RIGHT ->
                    v.setPadding(v.paddingLeft, v.paddingTop, paddings.patch + insets.systemWindowInsetRight, v.paddingBottom)

                Gravity.BOTTOM ->
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddings.build + insets.systemWindowInsetBottom)
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
