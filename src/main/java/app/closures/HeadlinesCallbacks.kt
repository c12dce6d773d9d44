package app.closures

import app.adapters.AlertDialogBuilder
import app.di.ServiceFactory
import app.listeners.SwitchRunnable
import feature.items.AdapterItem

/**
 * Callbacks for SearchResultsFragment.
 */
@Suppress("UNCHECKED_CAST")
class HeadlinesCallbacks(
    private val fragment: SearchResultsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // AdLoaderFactory passes kind 2 as its ad-count callback, so every kind other than 0 and 1
        // posts a SwitchRunnable.
        when (kind) {
            // 0: sets up the buttons of the alert
            0 -> {
                val builder = arg as AlertDialogBuilder
                com.bumptech.glide.c_2.Q(builder, ServiceFactory(7))
                // AdLoaderFactory with kind 1 clears the search history when invoked.
                com.bumptech.glide.c_2.R(builder, AdLoaderFactory(fragment, 1))
            }
            // 1: submits the list and scrolls back to the top
            1 -> {
                fragment.adapter.submitList(arg as List<AdapterItem>)
                // This runs after the new list is handed over, so results open at the top. It does
                // nothing without a view.
                fragment.recyclerView?.scrollToPosition(0)
            }
            // 2: posts a SwitchRunnable for the given int to the recycler view
            else -> fragment.recyclerView?.post(SwitchRunnable(fragment, arg as Int, 5))
        }
    }
}
