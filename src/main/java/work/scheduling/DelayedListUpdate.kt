package work.scheduling

import app.ui.scrollhint.ScrollHintFragment

/**
 * Runnable posted to a list view; [kind] 2 hands [list] to the [ScrollHintFragment]'s adapter
 * again while it is still the shown list (rows bound before the first layout pass get their final
 * state), scrolling back to the first item when [scrollToTop] is set. Nothing happens once the
 * fragment's list view is gone.
 */
class DelayedListUpdate(
    private val target: Any,
    private val kind: Int,
    private val list: List<*>,
    private val scrollToTop: Boolean,
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val fragment = target as ScrollHintFragment
                val recyclerView = fragment.recyclerView ?: return
                // A newer list shown since this was posted stays.
                if (fragment.adapter.items != list) return
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitList(list as List<feature.items.AdapterItem>)
                if (scrollToTop) recyclerView.scrollToPosition(0)
            }
        }
    }
}
