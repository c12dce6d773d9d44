/*
 * Undoes a composable's side effects when it leaves the composition, with a choosing the branch
 * and b to e holding the objects that branch needs, cast only when used. With a of 0, it stores
 * the fragment's saved instance state into d's a and then removes the fragment from its manager.
 * Any other value unregisters a tilt sensor listener and removes an observer from a lifecycle.
 */
package androidx.fragment.compose

import android.hardware.SensorManager
import androidx.activity.result.e_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.LifecycleOwner
import com.ralvolia.welcome.presentation.components.TiltSensorListener
import kotlin.jvm.internal.Ref

class b_2(
    @JvmField val a: Int,
    b: Any,
    c: Any,
    d: Any,
    e: Any,
) : DisposableEffectResult {

    @JvmField val b = b
    @JvmField val c = c
    @JvmField val d = d
    @JvmField val e = e

    override fun dispose() {
        when (a) {
            0 -> run {
                val fm = b as FragmentManager
                val f = c as Fragment
                val fragmentState = d as d_2
                val started = e as Ref.BooleanRef

                // keep the fragment's saved state, then remove the fragment
                fragmentState.a.value = fm.saveFragmentInstanceState(f)
                // When the flag is set, removal runs at once and tolerates state loss. Otherwise a
                // plain commit is used only while the manager's state is unsaved, because commit
                // throws after state is saved. In that case the fragment stays in place.
                if (started.element) {
                    fm.commitNow(allowStateLoss = true) {
                        remove(f)
                    }
                } else if (!fm.isStateSaved) {
                    fm.commit {
                        remove(f)
                    }
                }
            }

            else -> {
                (b as SensorManager).unregisterListener(
                    c as TiltSensorListener,
                )
                (d as LifecycleOwner).lifecycle.removeObserver(e as e_2)
            }
        }
    }
}
