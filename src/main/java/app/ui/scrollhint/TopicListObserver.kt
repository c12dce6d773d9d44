/*
 * Receives values for NewsTopicsFragment: kind 0 takes a list and submits its AdapterItem
 * elements, and any other kind takes an Int and posts a SwitchRunnable to the fragment's list.
 */
package app.ui.scrollhint

import app.listeners.SwitchRunnable

class TopicListObserver(
    private val owner: NewsTopicsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val list = o as List<*>
                val fragment = owner
                // Elements of other types are dropped, so a mixed list does not break the submit.
                fragment.topicsAdapter.submitList(list.filterIsInstance<feature.items.AdapterItem>())
                return Unit
            }
            else -> {
                val intValue = o as Int
                val fragment = owner
                val recyclerView = fragment.topicsRecyclerView
                if (recyclerView != null) {
                    recyclerView.post(SwitchRunnable(fragment, intValue, 2))
                }
                return Unit
            }
        }
    }
}
