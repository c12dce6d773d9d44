package articleui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of an article's rows: [orientation] 0 puts [space] on both sides of each row, 1 puts it
 * below each row.
 */
class ArticleSpacingDecoration(
    context: Context,
    private val space: Int,
    private val orientation: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 0) {
            outRect.left += space
            outRect.right += space
        } else {
            outRect.bottom += space
        }
    }
}
