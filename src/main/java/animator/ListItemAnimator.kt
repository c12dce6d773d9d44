package animator

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the search lists: adds, removes and moves animate, but a row whose content
 * changes is rebound in place instead of cross-fading.
 */
class ListItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
