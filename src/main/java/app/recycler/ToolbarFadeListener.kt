/*
 * Ties the toolbar title's alpha and vertical offset to how much of the first list item is
 * scrolled out of sight. While item 0 is fully shown the title is transparent and pushed down by
 * the toolbar height; as it leaves, the title fades in and slides up. onScrolled does nothing
 * until layoutManager is set.
 */
package app.recycler

import android.graphics.Rect
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import timber.log.Timber

/**
 * Fades and slides the toolbar title as the RecyclerView scrolls
 */
class ToolbarFadeListener(toolbar: MaterialToolbar, private val titleView: TextView) : RecyclerView.OnScrollListener() {

    // The toolbar instance
    private val toolbar = toolbar as Toolbar
    /**
     * Read in onScrollStateChanged while still 0, so offsets applied before the first scroll state
     * change are 0.
     */
    private var toolbarHeight = 0f
    /**
     * Reused on every scroll event instead of allocating new rectangles.
     */
    private val recyclerRect = Rect()
    private val toolbarRect = Rect()
    var layoutManager: LinearLayoutManager? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (toolbarHeight == 0f) {
            toolbarHeight = toolbar.height.toFloat()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        val firstPosition = manager.findFirstVisibleItemPosition()
        when {
            firstPosition == 0 -> {
                val firstView = manager.findViewByPosition(firstPosition)
                // If the first view cannot be found the title is treated as fully hidden.
                val visibility = firstView?.let {
                    recyclerView.getGlobalVisibleRect(recyclerRect)
                    firstView.getGlobalVisibleRect(toolbarRect)

                    // Fraction of the first view scrolled out of sight, i.e 0.23 == 23%
                    val percentView = (toolbarRect.bottom - recyclerRect.top).toFloat()
                    // With the list top at 200, the view's visible bottom at 350 and height 300,
                    // this gives 1 - 150 / 300 = 0.5.
                    return@let 1f - percentView / firstView.height
                } ?: 0f

                // Clamp to at most 1.0
                val otherVisibility = visibility.coerceAtMost(1f)

                titleView.alpha = otherVisibility
                // With 0.5 and a toolbar height of 112, the title is half transparent and shifted
                // down 56 pixels.
                val translationY = (1f - otherVisibility) * toolbarHeight
                Timber.d("translation y = $translationY, percent vis = $otherVisibility")
                titleView.translationY = translationY
            }

            // Item 0 is off screen, so the title is fully shown in place.
            firstPosition > 0 -> {
                titleView.alpha = 1f
                Timber.d("translation y = 0")
                titleView.translationY = 0f
            }

            else -> {
                // Reached when no item is visible, the title is hidden and pushed down.
                titleView.alpha = 0f
                Timber.d("translation y = $toolbarHeight")
                titleView.translationY = toolbarHeight
            }
        }
    }

}
