// Stand-in for the shrunk flow helper p_2 the article screen calls (the shrinker moved it under a
// Kotlin package name): collects a flow while its lifecycle owner is started.
package kotlin.jvm.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object p_2 {
    @JvmStatic
    fun <T> o(flow: Flow<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { block(it) }
            }
        }
    }
}
