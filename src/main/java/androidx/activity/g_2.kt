package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the activity's back invoked dispatcher to the [OnBackPressedDispatcher]
 * on ON_CREATE.
 */
class g_2(
	private val host: ComponentActivity,
	private val onBackPressedDispatcher: OnBackPressedDispatcher,
) : androidx.lifecycle.LifecycleEventObserver {
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event === Lifecycle.Event.ON_CREATE) {
			val invoker = host.onBackInvokedDispatcher
			// Setting the invoker registers now if callbacks were enabled while it was still unset
			// and registration was skipped.
			onBackPressedDispatcher.setOnBackInvokedDispatcher(
				invoker,
			)
		}
	}
}
