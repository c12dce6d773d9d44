package initials

import android.graphics.Typeface
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * Settings for an [avatar.InitialsDrawable]: the text and its colour, font and size (-1 picks
 * half the shorter side), the fill colour and shape, and the intrinsic size (-1 means none).
 */
class InitialsDrawableConfig {
    var text: String = ""
    var color: Int = -7829368
    var textColor: Int = -1
    var width: Int = -1
    var height: Int = -1
    var shape: Shape = RectShape()
    var font: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    var fontSize: Int = -1
}
