package app.closures

import app.listeners.SwitchRunnable
import feature.items.AdapterItem

/**
 * Callbacks for NewsTopicsFragment: [kind] 0 submits a list to the headlines adapter,
 * any other kind posts a [SwitchRunnable] for the given int to the recycler view.
 */
@Suppress("UNCHECKED_CAST")
class TopicsCallbacks(
    private val fragment: NewsTopicsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 must receive a List and any other kind an Int. The post is skipped while
            // recyclerView is null.
            0 -> fragment.headlinesAdapter.submitList(arg as List<AdapterItem>)
            else -> fragment.recyclerView?.post(SwitchRunnable(fragment, arg as Int, 4))
        }
    }
}
