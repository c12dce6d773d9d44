package androidx.fragment.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Clears the flag once the fragment starts, then stops observing the fragment.
 */
class a_2(
    @JvmField val a: Ref.BooleanRef,
    @JvmField val b: Fragment
) : DefaultLifecycleObserver {
    /**
     * Runs once: the observer removes itself on the first start, so later restarts leave the flag
     * untouched.
     */
    override fun onStart(owner: LifecycleOwner) {
        a.element = false
        b.lifecycle.removeObserver(this)
    }
}
