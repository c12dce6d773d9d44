package app.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A very simple endless scroll listener for a RecyclerView
 */
class EndlessScrollListener(
    val onLoadMore: () -> Boolean
) : RecyclerView.OnScrollListener() {

    var visibleThreshold = 5 // The minimum amount of items to have below your current scroll position before loading more.
    var hasMore = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Layout managers other than LinearLayoutManager never trigger loading.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager

        // Fires when itemCount ≤ last visible position + threshold. For example, last visible 14
        // with threshold 5 fires at 19 items or fewer.
        if (!hasMore && layoutManager != null &&
            layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + visibleThreshold
        ) {
            // End has been reached
            hasMore = onLoadMore()
        }
    }
}
