// Stand-in for the Singular SDK (not served by Maven Central): init keeps the configuration on
// this device; events, ad revenue, the user id, global properties and the push token are recorded
// here and sent nowhere.
package com.singular.sdk

import android.content.Context
import com.singular.sdk.internal.SingularInstance

object Singular {

    /** Makes the local instance; true when it exists afterwards. */
    @JvmStatic
    fun init(context: Context, config: SingularConfig): Boolean {
        SingularInstance.start(context.applicationContext, config)
        return SingularInstance.getInstance() != null
    }

    /** Tracking is never stopped by the stand-in. */
    @JvmStatic
    fun isAllTrackingStopped(): Boolean = false

    /** Events and ad revenue given since init, in order. */
    val events: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    @Volatile
    var customUserId: String? = null
        private set

    @Volatile
    var fcmDeviceToken: String? = null
        private set

    @JvmStatic
    fun event(eventName: String): Boolean {
        if (SingularInstance.getInstance() == null) return false
        events += eventName
        return true
    }

    @JvmStatic
    fun adRevenue(adData: SingularAdData) {
        if (SingularInstance.getInstance() != null) events += "ad_revenue:$adData"
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String) {
        this.customUserId = customUserId
    }

    @JvmStatic
    fun setGlobalProperty(key: String, value: String, overrideExisting: Boolean): Boolean =
        SingularInstance.getInstance()?.setGlobalProperty(key, value, overrideExisting) ?: false

    @JvmStatic
    fun unsetGlobalProperty(key: String) {
        SingularInstance.getInstance()?.unsetGlobalProperty(key)
    }

    @JvmStatic
    fun setFCMDeviceToken(token: String) {
        fcmDeviceToken = token
    }
}
