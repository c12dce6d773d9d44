package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds the given offsets (in pixels) around the rows for which [appliesTo] answers true, given the
 * row's adapter position.
 */
class SpacingDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val appliesTo: (Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !appliesTo(position)) return
        outRect.set(left, top, right, bottom)
    }
}
