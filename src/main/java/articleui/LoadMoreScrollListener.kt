package articleui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.feature.search.ui.article.WebArticlesListActivity

/**
 * Asks [activity] for the next page of sponsored articles once the list is scrolled to within
 * [threshold] rows of its end, while no request is pending and the last response has more results.
 */
class LoadMoreScrollListener(
    private val activity: WebArticlesListActivity,
    private val layoutManager: RecyclerView.LayoutManager?,
    private val threshold: Int = 5,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || activity.loading) return
        val response = activity.sponsoredResponse ?: return
        if (response.endResult >= response.totalResults) return
        val lastVisible = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        val count = layoutManager.itemCount
        if (lastVisible + threshold >= count) {
            activity.requestSponsoredContent()
        }
    }
}
