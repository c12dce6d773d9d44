package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Adds the callback to the dispatcher whenever the lifecycle starts, cancels that
 * registration on stop and cancels everything on destroy.
 */
internal class F_2(
	private val dispatcher: OnBackPressedDispatcher,
	private val lifecycle: Lifecycle, private val onBackPressedCallback: OnBackPressedCallback,
) : androidx.lifecycle.A, Cancellable {

	/**
	 * Set on each start and cancelled on stop; null before the first start and after cancel.
	 */
	private var currentCancellable: G_2? = null

	init {
		lifecycle.a(this)
	}

	/**
	 * Also detaches from the callback, so the callback no longer holds this registration.
	 */
	override fun cancel() {
		lifecycle.c(this)
		onBackPressedCallback.removeCancellable(this)
		currentCancellable?.cancel()
		currentCancellable = null
	}

	override fun j(source: LifecycleOwner, event: Lifecycle.Event) {

		if (event == Lifecycle.Event.ON_START) {

			currentCancellable = dispatcher.addCancellableCallback(onBackPressedCallback)
		} else if (event == Lifecycle.Event.ON_STOP) {

			// Cancels only this start's registration; the observer stays for the next start.
			currentCancellable?.cancel()
		} else if (event == Lifecycle.Event.ON_DESTROY) {

			cancel()
		}
	}
}
