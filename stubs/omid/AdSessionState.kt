// Stand-in for the IAB Open Measurement SDK's ad session, which no registry serves: whether the
// session has started or finished, and its configuration (who owns impression events).
package omid

import com.iab.omid.library.mmadbridge.adsession.Owner

class AdSessionState(@JvmField val configuration: Configuration) {
    var isStarted: Boolean = false
    var isFinished: Boolean = false

    /** [owner] renders and reports impressions; null when not set. */
    class Configuration(@JvmField val owner: Owner?)
}
