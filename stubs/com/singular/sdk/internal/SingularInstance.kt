// Stand-in for the Singular SDK (not served by Maven Central): the SDK instance Singular.init makes,
// holding its configuration and global properties on this device only.
package com.singular.sdk.internal

import android.content.Context
import com.singular.sdk.SingularConfig

class SingularInstance private constructor(val context: Context, val config: SingularConfig) {

    private val globalProperties = LinkedHashMap(config.globalProperties)

    fun setGlobalProperty(key: String, value: String, overrideExisting: Boolean): Boolean {
        synchronized(globalProperties) {
            if (!overrideExisting && key in globalProperties) return false
            globalProperties[key] = value
            return true
        }
    }

    fun unsetGlobalProperty(key: String) {
        synchronized(globalProperties) { globalProperties.remove(key) }
    }

    companion object {
        @Volatile
        private var instance: SingularInstance? = null

        @JvmStatic
        fun getInstance(): SingularInstance? = instance

        /** Only the first call makes the instance. */
        @JvmStatic
        internal fun start(context: Context, config: SingularConfig) {
            synchronized(this) {
                if (instance == null) instance = SingularInstance(context, config)
            }
        }
    }
}
