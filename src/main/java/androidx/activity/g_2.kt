package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the activity's back invoked dispatcher to the [OnBackPressedDispatcher]
 * on ON_CREATE.
 */
class g_2(
	private val host: r_2,
	private val onBackPressedDispatcher: OnBackPressedDispatcher,
) : androidx.lifecycle.A {
	override fun j(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event === Lifecycle.Event.ON_CREATE) {
			val invoker = h_2.a(host)
			onBackPressedDispatcher.e = invoker
			// Passing the stored g registers now if callbacks were enabled while e was still unset
			// and registration was skipped.
			onBackPressedDispatcher.e(
				onBackPressedDispatcher.g,
			)
		}
	}
}
