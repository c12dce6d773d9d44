package callbacks

import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity

/**
 * Back-press action of the action-cards search screen: lowers the search bar to no elevation.
 * [kind] names the screen state the action was made for.
 */
class BackPressAction(private val activity: SearchActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.animateElevation(false)
    }
}
