/*
 * Builds events so that a failure gives a null result instead of an exception, and builds a JSON
 * payload for a trigger. The lambda overload runs the builder, logs any Exception at error
 * priority and returns null. The payload builder adds only the keys whose inputs are present.
 */
package bo.app

import com.braze.models.IBrazeLocation
import com.braze.support.BrazeLogger
import org.json.JSONArray
import org.json.JSONObject

class z9_2 {
    fun a(location: IBrazeLocation): bz? = a(o9(location))

    /**
     * Only Exception is caught, so callers must handle a null result whenever the builder throws.
     */
    fun a(eventLambda: () -> bz): bz? {
        return try {
            eventLambda()
        } catch (e: Exception) {
            BrazeLogger.brazelog(this, BrazeLogger.Priority.E, e, y9_2.a)
            null
        }
    }

    /**
     * A null or empty triggerId or bid leaves out its key, but messageExtras is added whenever it
     * is non-null, even when empty; for example a("t1", "") returns {"trigger_ids":["t1"]}.
     */
    fun a(triggerId: String?, bid: String? = null, messageExtras: String? = null): JSONObject {
        val payload = JSONObject()
        if (!triggerId.isNullOrEmpty()) {
            val triggerList = JSONArray()
            triggerList.put(triggerId)
            payload.put("trigger_ids", triggerList)
        }
        if (!bid.isNullOrEmpty()) {
            payload.put("bid", bid)
        }
        messageExtras?.let { payload.put("message_extras", it) }
        return payload
    }
}
