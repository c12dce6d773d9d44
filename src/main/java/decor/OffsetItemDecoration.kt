package decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the rows for which [shouldOffset] answers true the fixed offsets (in pixels); other rows
 * get none.
 */
abstract class OffsetItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {

    /** Whether the row at adapter [position] gets the offsets. */
    abstract fun shouldOffset(position: Int): Boolean

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && shouldOffset(position)) {
            outRect.set(left, top, right, bottom)
        }
    }
}
