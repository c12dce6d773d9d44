/*
 * Function object that calls stopTracking on whatever dispatcher it is given.
 */
package dramerex

import ads.bridge.LifecycleEventDispatcher

object BackDispatchAction: (LifecycleEventDispatcher) -> Unit {
	override fun invoke(it: LifecycleEventDispatcher) {
		it.stopTracking()
	}
}
