package articleui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the sponsored-articles list. With [edge] 0 it puts [margin] between rows; with an
 * [edge] it puts [margin] on both sides of each row and [edge] below the last one.
 */
class MarginItemDecoration(
    context: Context,
    private val margin: Int,
    private val edge: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (edge == 0) {
            if (position > 0) outRect.top += margin
        } else {
            outRect.left += margin
            outRect.right += margin
            if (position == state.itemCount - 1) outRect.bottom += edge
        }
    }
}
