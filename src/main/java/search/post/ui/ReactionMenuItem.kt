package search.post.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * One entry of a [ReactionPopupView]: an icon and a label. [anim] is an optional animation
 * resource for the icon (0 for none); [margins] are the entry's outer margins in pixels.
 */
data class ReactionMenuItem(
    val id: Int,
    val icon: Drawable?,
    val anim: Int = 0,
    val label: String,
    val margins: Rect = Rect(),
)
