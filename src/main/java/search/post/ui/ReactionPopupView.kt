package search.post.ui

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A vertical list of [ReactionMenuItem]s, shown in a popup or bottom sheet; a tap on an entry is
 * passed to the actions given with the items.
 */
class ReactionPopupView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    /** Shows [items], replacing any shown before; a tap on one calls [actions] with it. */
    fun setItems(items: List<ReactionMenuItem>, actions: (ReactionMenuItem) -> Unit) {
        removeAllViews()
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        items.forEach { item ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                isClickable = true
                isFocusable = true
                setOnClickListener { actions(item) }
            }
            row.addView(ImageView(context).apply { setImageDrawable(item.icon) }, LayoutParams(iconSize, iconSize))
            row.addView(
                TextView(context).apply { text = item.label },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = gap },
            )
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(item.margins.left, item.margins.top, item.margins.right, item.margins.bottom)
            }
            addView(row, params)
        }
    }
}
