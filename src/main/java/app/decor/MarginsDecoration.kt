package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives each row for which [shouldApply] is true the given spaces, in pixels, on its four sides;
 * other rows, and views no longer in the adapter, get none.
 */
abstract class MarginsDecoration(
    val spaceLeft: Int,
    val spaceTop: Int,
    val spaceRight: Int,
    val spaceBottom: Int,
) : RecyclerView.ItemDecoration() {

    abstract fun shouldApply(position: Int): Boolean

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && shouldApply(position)) {
            outRect.set(spaceLeft, spaceTop, spaceRight, spaceBottom)
        }
    }
}
