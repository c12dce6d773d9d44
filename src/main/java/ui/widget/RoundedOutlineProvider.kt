package ui.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.widget2.RoundedWidgetHostView

/**
 * Outlines the view as a rounded rectangle taken from the host view's outline bounds
 * and corner radius; the outline is empty when the bounds are empty or the radius is not positive.
 */
class RoundedOutlineProvider(
    val hostView: RoundedWidgetHostView
) : ViewOutlineProvider() {
    /**
     * Bounds and radius are read on each call. New values apply only after the view's outline is
     * invalidated.
     */
    override fun getOutline(view: View, outline: Outline) {
        val bounds = hostView.outlineBounds
        val radius = hostView.cornerRadius
        if (bounds.isEmpty || radius <= 0f) {
            outline.setEmpty()
        } else {
            outline.setRoundRect(bounds, radius)
        }
    }
}
