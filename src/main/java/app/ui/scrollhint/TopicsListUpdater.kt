/*
 * A callback for ScrollHintFragment whose kind picks one of three tasks. Kind 0 configures an
 * AlertDialogBuilder and passes it a kind 1 TopicsNativeAdFactory, which clears search history
 * when invoked. Kind 1 shows a new list from the top. Any other kind takes an Int and posts a
 * SwitchRunnable; the kind 2 instance that TopicsNativeAdFactory hands to NativeAdManager is one
 * of these.
 */
package app.ui.scrollhint

import app.adapters.AlertDialogBuilder
import app.di.ServiceFactory
import app.listeners.SwitchRunnable
import work.scheduling.DelayedListUpdate

class TopicsListUpdater(
    private val owner: ScrollHintFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val builder = o as AlertDialogBuilder
                com.bumptech.glide.c_2.Q(builder, ServiceFactory(2))
                com.bumptech.glide.c_2.R(
                    builder,
                    TopicsNativeAdFactory(
                        owner,
                        1
                    )
                )
                return Unit
            }
            1 -> {
                val list = o as List<*>
                val fragment = owner
                val adapter = fragment.adapter
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(list as List<feature.items.AdapterItem>)
                val recyclerView = fragment.recyclerView
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0)
                }
                val view = fragment.recyclerView
                if (view != null) {
                    // The DelayedListUpdate runs one second after the submit and uses the same
                    // list.
                    view.postDelayed(
                        DelayedListUpdate(fragment, 2, list, false),
                        1000L
                    )
                }
                return Unit
            }
            else -> {
                val intValue = o as Int
                val fragment = owner
                val recyclerView = fragment.recyclerView
                if (recyclerView != null) {
                    recyclerView.post(SwitchRunnable(fragment, intValue, 3))
                }
                return Unit
            }
        }
    }
}
