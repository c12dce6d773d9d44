// Stand-in for the Singular SDK (not served by Maven Central): init keeps the configuration on
// this device, and events, ad revenue, user ids, global properties and push tokens go nowhere.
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

    @JvmStatic
    fun event(eventName: String): Boolean = SingularInstance.getInstance() != null

    @JvmStatic
    fun adRevenue(adData: SingularAdData) {}

    @JvmStatic
    fun setCustomUserId(customUserId: String) {}

    @JvmStatic
    fun setGlobalProperty(key: String, value: String, overrideExisting: Boolean): Boolean =
        SingularInstance.getInstance()?.setGlobalProperty(key, value, overrideExisting) ?: false

    @JvmStatic
    fun unsetGlobalProperty(key: String) {
        SingularInstance.getInstance()?.unsetGlobalProperty(key)
    }

    @JvmStatic
    fun setFCMDeviceToken(token: String) {}
}
