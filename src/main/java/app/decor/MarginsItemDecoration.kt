package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [marginsLookUp] gives the margin in pixels for (position, side, parent), side being 0 left,
 * 1 top, 2 right and 3 bottom.
 */
class MarginsItemDecoration(val marginsLookUp: (position: Int, side: Int, parent: RecyclerView) -> Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // For a view no longer in the adapter, position is -1, and it is passed to the lookup
        // unchanged.
        outRect.set(
            marginsLookUp(position, 0, parent),
            marginsLookUp(position, 1, parent),
            marginsLookUp(position, 2, parent),
            marginsLookUp(position, 3, parent),
        )
    }
}
