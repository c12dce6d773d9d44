/*
 * Reads the "gesture" field from the JSON payload and dispatches SHAKE, FLICK or, for any other
 * value, NONE to the inspector manager.
 */
package dramerex

import ads.bridge.GestureListener
import com.google.gson.n_2

class GestureEventHandler(private val inspectorManager: InspectorManager) : GestureListener {
	override suspend fun handleGesture(json: n_2) {
		// Any exception while reading gives an empty string, which dispatches NONE instead of
		// throwing.
		val gestureStr = try {
			json.q("gesture").k()
		} catch (e: Exception) {
			""
		}
		when (gestureStr) {
			"shake" -> inspectorManager.dispatchGesture(GestureType.SHAKE)
			"flick" -> inspectorManager.dispatchGesture(GestureType.FLICK)
			else -> inspectorManager.dispatchGesture(GestureType.NONE)
		}
	}
}
