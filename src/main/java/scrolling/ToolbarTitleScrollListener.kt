package scrolling

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the toolbar's title once the article's first row (its title) has scrolled out of sight,
 * and hides it again when that row comes back.
 */
class ToolbarTitleScrollListener(
    private val toolbar: Toolbar,
    private val title: TextView,
) : RecyclerView.OnScrollListener() {

    lateinit var layoutManager: LinearLayoutManager

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val titleRowGone = layoutManager.findFirstVisibleItemPosition() > 0
        val visibility = if (titleRowGone) View.VISIBLE else View.INVISIBLE
        if (title.visibility != visibility) title.visibility = visibility
    }
}
