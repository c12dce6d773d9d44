/*
 * Builds, only when invoked, a log message giving the reset minimum geofence report interval a.
 */
package bo.app

import kotlin.jvm.functions.Function0

class zb_2(val a: Int) : Function0<Any> {
    override fun invoke() = "Min time since last geofence report reset via server configuration: $a."
}
