/*
 * Observes lifecycle events in one of two modes set by kind: kind 0 cancels the decor view's
 * pending input events on ON_STOP, and any other kind passes the host, source and event to r_2.p.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class d_2(
	private val host: r_2,
	private val kind: Int,
) : androidx.lifecycle.A {
	override fun j(source: LifecycleOwner, event: Lifecycle.Event) {
		when (kind) {
			0 -> {
				// Drop the pending input events once the activity stops
				if (event == Lifecycle.Event.ON_STOP) {
					val window = host.window
					if (window != null) {
						window.peekDecorView()?.cancelPendingInputEvents()
					}
				}
			}
			else -> r_2.p(host, source, event)
		}
	}
}
