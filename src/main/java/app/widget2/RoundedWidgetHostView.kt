package app.widget2

import android.appwidget.AppWidgetHostView
import android.content.Context
import android.graphics.Rect
import ui.widget.RoundedOutlineProvider

/**
 * App widget view clipped to the system widget corner radius. [orientation] is the screen
 * orientation the view was created in, so a host can rebuild it after a rotation.
 */
open class RoundedWidgetHostView(context: Context) : AppWidgetHostView(context) {

    val orientation: Int = context.resources.configuration.orientation

    val cornerRadius: Float =
        context.resources.getDimension(android.R.dimen.system_app_widget_background_radius)

    /** The view's own bounds, outlined by [RoundedOutlineProvider]; empty until laid out. */
    val outlineBounds: Rect = Rect()

    init {
        outlineProvider = RoundedOutlineProvider(this)
        // The provider gives an empty outline for a radius of 0, which must not clip the widget away.
        clipToOutline = cornerRadius > 0f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        outlineBounds.set(0, 0, w, h)
        invalidateOutline()
    }
}
