package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontal] pixels between neighbouring items of a row and [vertical] pixels between rows
 * (half on each side of every item).
 */
class SpacingItemDecoration(
    private val horizontal: Int,
    private val vertical: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal / 2, vertical / 2, horizontal - horizontal / 2, vertical - vertical / 2)
    }
}
