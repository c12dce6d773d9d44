/*
 * Starts the Singular SDK from the first created activity that is not finishing. It then
 * unregisters itself from lifecycle callbacks once init reports success or an instance already
 * exists. buildConfig assembles the SDK config from the constructor credentials, an optional
 * Facebook app id, a device id read from default preferences, the launching intent and an
 * attribution callback. That callback merges each attribution response into properties, a
 * StateFlow that observers can collect, and keys from later responses overwrite earlier ones. Only
 * onActivityCreated does any work.
 */
package singular.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.extensions.getDefaultPrefs
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.FacebookConfig
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import com.singular.sdk.internal.SingularInstance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SingularInitializer(
    val userId: String,
    val apiKey: String,
    val secret: String,
    val linkHandler: SingularLinkResolver,
) : Application.ActivityLifecycleCallbacks {
    /**
     * Keys are never removed, and values are stored as the toString of the SDK's response values.
     */
    private val mutableProperties = MutableStateFlow<Map<String, String>>(emptyMap())
    val properties = mutableProperties.asStateFlow()

    /**
     * This needs the activity for its intent, so a link that launched the app reaches linkHandler.
     * Each call builds a fresh config.
     */
    fun buildConfig(activity: Activity): SingularConfig {
        val config = SingularConfig(apiKey, secret).withLogLevel(6)
        config.withCustomUserId(userId)

        // An empty resource string leaves the Facebook app id unset.
        activity.applicationContext.getString(FacebookConfig.facebook_app_id).takeIf { it.isNotEmpty() }?.let { appId ->
            config.withFacebookAppId(appId)
        }

        // A failure while reading preferences is only logged. The config is then built without the
        // device id, as it also is when the id is null or empty.
        val deviceIdResult = runCatching {
            activity.applicationContext.getDefaultPrefs().getString("braze_device_id", null)
        }
        deviceIdResult.exceptionOrNull()?.let { error ->
            Timber.e(error, "getConfig: failed to get braze device id")
        }
        deviceIdResult.getOrNull()?.takeIf { it.isNotEmpty() }?.let { deviceId ->
            config.withGlobalProperty("brazeDeviceID", deviceId, true)
        }

        // This runs whenever the SDK delivers attribution. update retries the lambda if another
        // writer changed the map in the meantime, so each merge is applied atomically.
        config.withSingularDeviceAttribution { response ->
            mutableProperties.update { currentProperties ->
                currentProperties.toMutableMap().apply {
                    Timber.d("onResponse: $response")
                    response.forEach { (key, value) -> put(key, value.toString()) }
                }
            }
        }

        config.withSingularLink(activity.intent, linkHandler)

        return config
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("onActivityCreated: activity=$activity")

        // A finishing activity is skipped, but the callback stays registered, so the next created
        // activity tries again.
        if (activity.isFinishing) {
            Timber.d("onActivityCreated: activity is finishing")
            return
        }

        // An existing instance means init already happened, and unregistering here stops any
        // further checks.
        if (SingularInstance.getInstance() != null) {
            Timber.d("onActivityCreated: already initialized")
            activity.application.unregisterActivityLifecycleCallbacks(this)
            return
        }

        try {
            var initialized = false
            // If init returns false, the callbacks stay registered and the next created activity
            // retries. An exception is logged and reported, and it also leaves the callback
            // registered.
            Singular.init(activity.applicationContext, buildConfig(activity)).also {
                Timber.d("onActivityCreated: initialized=$it")
                initialized = it
            }

            if (initialized) {
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        } catch (e: Exception) {
            Timber.e(e, "onActivityCreated: Error initializing Singular")

            AnalyticsManager.logExceptionSimple(RuntimeException("Error initializing Singular", e))
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
