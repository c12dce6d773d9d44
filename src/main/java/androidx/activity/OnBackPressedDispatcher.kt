package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcher(
	/**
	 * Runs when no enabled callback handles a back press.
	 */
	private val a: Runnable?,
) {

	/** Added callbacks; the last enabled one handles back events. */
	private val b = ArrayDeque<OnBackPressedCallback>()

	/** Callback chosen for the current back event, if any. */
	private var c: OnBackPressedCallback? = null

	/** Callback registered with the platform dispatcher on API 33 and above. */
	private var d: OnBackInvokedCallback? = null

	/** Platform dispatcher that [d] is registered with. */
	var e: OnBackInvokedDispatcher? = null

	/** Whether [d] is currently registered with [e]. */
	private var f = false

	/** Whether any added callback is enabled. */
	var g = false

	init {
		// The platform callback exists only on API 33 and above; 34 and above also forward start,
		// progress and cancel.
		if (Build.VERSION.SDK_INT >= 33) {
			d = if (Build.VERSION.SDK_INT >= 34) {
				E_2(
					onBackStarted = { backEvent: BackEventCompat ->
						val callback = c ?: b.findLast { it.isEnabled }
						c = callback
						callback?.handleOnBackStarted(backEvent)
					},
					onBackProgressed = { backEvent: BackEventCompat ->
						val callback = c ?: b.findLast { it.isEnabled }
						callback?.handleOnBackProgressed(backEvent)
					},
					onBackInvoked = { d() },
					onBackCancelled = { c() }
				)
			} else {
				OnBackInvokedCallback {
					d()
				}
			}
		}
	}

	/**
	 * Adds [onBackPressedCallback] bound to the lifecycle of [owner]. Nothing is added
	 * when that lifecycle is already destroyed.
	 */
	fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
		val lifecycle = owner.lifecycle
		if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
			// Already destroyed, nothing to do
			return
		}

		// The callback is only added to b while the lifecycle is started.
		onBackPressedCallback.addCancellable(F_2(this, lifecycle, onBackPressedCallback))
		f()
		// Overwrites any earlier enabledChangedCallback on the callback.
		onBackPressedCallback.enabledChangedCallback = { f() }
	}

	/**
	 * Adds [onBackPressedCallback] to the dispatcher and returns the cancellable
	 * attached to it.
	 */
	fun addCancellableCallback(onBackPressedCallback: OnBackPressedCallback): G_2 {
		// Added last, so it takes precedence over earlier enabled callbacks.
		b.add(onBackPressedCallback)
		val cancellable = G_2(this, onBackPressedCallback)
		onBackPressedCallback.addCancellable(cancellable)
		f()
		onBackPressedCallback.enabledChangedCallback = { f() }
		return cancellable
	}

	fun d() {
		// The most recently added enabled callback wins; c is cleared so the next event chooses
		// again.
		val callback = c ?: b.findLast { it.isEnabled }
		c = null
		if (callback != null) {
			callback.handleOnBackPressed()
			return
		}
		// The fallback, possibly null, runs only when no callback is enabled.
		a?.run()
	}

	fun c() {
		val callback = c ?: b.findLast { it.isEnabled }
		c = null
		callback?.handleOnBackCancelled()
	}

	/**
	 * Registers or unregisters [d] with [e] depending on whether there are enabled callbacks.
	 */
	fun e(hasEnabledCallbacks: Boolean) {
		val dispatcher = e
		val callback = d
		// Does nothing until a platform dispatcher is set; below API 33 d stays null.
		if (dispatcher != null && callback != null) {
			// f prevents registering or unregistering twice.
			if (hasEnabledCallbacks && !f) {
				h_2.d(dispatcher, callback)
				f = true
			} else if (!hasEnabledCallbacks && f) {
				h_2.f(dispatcher, callback)
				f = false
			}
		}
	}

	fun f() {
		val previousEnabledCallbacks = g
		val hasEnabledCallbacks = b.any { it.isEnabled }
		this.g = hasEnabledCallbacks

		// e runs only when the enabled state flips, not on every change.
		if (hasEnabledCallbacks != previousEnabledCallbacks) {
			// Only re-register the OnBackInvokedCallback if the state has changed
			if (Build.VERSION.SDK_INT >= 33) {
				e(hasEnabledCallbacks)
			}
		}
	}
}
