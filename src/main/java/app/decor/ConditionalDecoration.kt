/*
 * Reads each child's adapter position and, when the subclass accepts it, sets only the top and
 * bottom offsets.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [spaceTop] above and [spaceBottom] below the rows for which [appliesTo] is true.
 */
abstract class ConditionalDecoration(val spaceTop: Int, val spaceBottom: Int) : RecyclerView.ItemDecoration() {

    abstract fun appliesTo(position: Int): Boolean

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have NO_POSITION and get no offsets; left and right are never set
        // here.
        if (position != RecyclerView.NO_POSITION && appliesTo(position)) {
            outRect.top = spaceTop
            outRect.bottom = spaceBottom
        }
    }
}
