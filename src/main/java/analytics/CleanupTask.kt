/*
 * Undoes one earlier registration when a Compose effect is disposed, choosing the action by the
 * integer kind and casting the untyped owner and target to match it. A kind paired with the wrong
 * owner or target types fails with a ClassCastException only when dispose runs. Kind 0 clears the
 * shared entry-point state in ScreenAnalytics. Kind 1 removes a LifecycleDispatcher from a
 * lifecycle. The other kinds remove observers, callbacks or animations, decrement an insets
 * holder, complete navigator transitions or update a zoom flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package analytics

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.content.ComponentCallbacks
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import com.ralvolia.feature.search3.ui.util.NetworkStateCallback
import me.saket.telephoto.zoomable.ZoomableState

class CleanupTask(
    val kind: Int,
    val owner: Any,
    val target: Any
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                val screenName = owner as String
                // The provider runs again at dispose time, so the comparison uses the params it
                // returns now; a null result becomes an empty map, and empty params pass both
                // containsAll checks, leaving startFrom as the only test.
                val params = (target as () -> Map<String, Any>?).invoke()
                // Clears the entry point only if it still belongs to this screen
                if (
                    ScreenAnalytics.screenParams.values.containsAll(params.orEmpty().values) &&
                    ScreenAnalytics.screenParams.keys.containsAll(params.orEmpty().keys) &&
                    ScreenAnalytics.startFrom == screenName
                ) {
                    // With both cleared, ScreenAnalytics.buildParams falls back to
                    // defaultStartFrom for start_from.
                    ScreenAnalytics.startFrom = null
                    ScreenAnalytics.screenParams = emptyMap()
                }
            }
            // Kind 1 accepts only a LifecycleDispatcher, while kinds 11 and 12 accept any
            // LifecycleObserver.
            1 -> (owner as LifecycleOwner).lifecycle.removeObserver(target as LifecycleDispatcher)
            2 -> (owner as InfiniteTransition).removeAnimation(target as InfiniteTransition.TransitionAnimationState<*, *>)
            3 -> (owner as Transition<Any?>).removeTransition(target as Transition<*>)
            4 -> (owner as Transition<Any?>).removeAnimation(target as Transition<Any?>.DeferredAnimation<*, *>)
            5 -> (owner as Transition<Any?>).removeAnimation(target as Transition<Any?>.TransitionAnimationState<*, *>)
            6 -> {
                val holder = owner as WindowInsetsHolder
                val view = target as View
                // The holder counts users; with two users, the first dispose keeps everything and
                // the second reaches 0 and detaches.
                holder.decrementAccessors(view)
            }
            // 7 (lazy layout saveable state, library-private) was dropped.
            8 -> (owner as LiveData<Any?>).removeObserver(target as Observer<Any?>)
            // Kinds 9 and 10 do the same thing: they unregister through the owner's
            // applicationContext, whichever Context is passed as owner.
            9 -> (owner as Context).applicationContext.unregisterComponentCallbacks(target as ComponentCallbacks)
            10 -> (owner as Context).applicationContext.unregisterComponentCallbacks(target as ComponentCallbacks)
            11 -> (owner as LifecycleOwner).lifecycle.removeObserver(target as LifecycleObserver)
            12 -> (owner as LifecycleOwner).lifecycle.removeObserver(target as LifecycleObserver)
            // Each back stack entry in the state's current list is marked complete; an empty list
            // does nothing.
            13 -> ((owner as State<*>).value as List<NavBackStackEntry>).forEach {
                (target as ComposeNavigator).onTransitionComplete(it)
            }
            // The target must be a NetworkStateCallback, not just any network callback.
            14 -> (owner as ConnectivityManager).unregisterNetworkCallback(target as NetworkStateCallback)
            else -> {
                // Any kind above 14 lands here. The flag is true only while the content is zoomed
                // in past its resting scale.
                val zoomState = owner as ZoomableState
                (target as MutableState<Boolean>).value = zoomState.scale > 1f
            }
        }
    }
}
