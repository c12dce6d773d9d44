package app.widget2

import android.appwidget.AppWidgetHostView
import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * App widget view clipped to the system widget corner radius. [orientation] is the screen
 * orientation the view was created in, so a host can rebuild it after a rotation.
 */
open class RoundedWidgetHostView(context: Context) : AppWidgetHostView(context) {

    val orientation: Int = context.resources.configuration.orientation

    private val cornerRadius: Float =
        context.resources.getDimension(android.R.dimen.system_app_widget_background_radius)

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
