package search.items

import android.view.View

/**
 * Receives clicks on action-card rows.
 */
interface CardClickHandler {
    fun onCardClick(view: View, item: CardItem, position: Int)
}
