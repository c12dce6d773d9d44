package launcher.feed.cards

import android.view.View

/**
 * The content of a feed card: the layout inflated into the card (0 for none) and how the
 * inflated view is filled.
 */
interface TextBinder {
    val layoutResId: Int

    fun bind(view: View)
}
