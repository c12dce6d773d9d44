package items

import android.view.View
import search.items.SuggestItem

/**
 * Receives clicks on suggestion rows and on their delete buttons.
 */
interface SuggestClickHandler {
    fun onSuggestItemClicked(v: View, item: SuggestItem, i: Int)

    fun onSuggestItemDeleteClicked(v: View, item: SuggestItem, i: Int)
}
