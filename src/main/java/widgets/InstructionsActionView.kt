package widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/** The text button shown as the wallpaper preview's action-bar item. */
class InstructionsActionView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }
}
