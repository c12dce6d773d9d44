/*
 * Sends allow-listed analytics events and user traits to the RudderClient singleton. Construction
 * builds that client once, if the API key is non-empty. It then launches a background job that
 * copies the app instance id into the client's anonymous id and logs rs_first_open once, recording
 * its timestamp. logEvent merges the default user properties, the caller's params and that
 * timestamp into one tracked message. identify calls are also filtered by an allow list. The
 * mutable first-open timestamp is shared between the background job and callers on other threads.
 */
package com.ralvolia.service.rudderstack.analytics

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsService
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderDataResidencyServer
import com.rudderstack.android.sdk.core.RudderLogger
import com.rudderstack.android.sdk.core.RudderMessageBuilder
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits
import app.extensions.getDefaultPrefs
import app.extensions.isDebuggable
import app.keys.StringKey
import app.resources2.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class RudderstackAnalyticsService(private val application: Application) : AnalyticsService() {

    /**
     * Built once, on first use, from a comma-separated string registered in Koin under the
     * qualifier. Entries are trimmed but not lowercased, while lookups lowercase the name, so only
     * lowercase entries can match.
     */
    val eventAllowList: Set<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // If this throws, shouldAllowEvent turns the failure into false. A Kotlin lazy whose
        // initializer threw stays uninitialized, so the next access retries the lookup.
        getKoin().get<String>(StringKey("rudderstackEventAllowList"))
            .split(",")
            .map { it.trim() }
            .toSet()
    }
    /**
     * Matched by shouldAllowIdentify against trimmed, lowercased trait names, with the same
     * lowercase-only rule as eventAllowList.
     */
    val identifyAllowList: Set<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<String>(StringKey("rudderstackIdentifyAllowList"))
            .split(",")
            .map { it.trim() }
            .toSet()
    }

    /**
     * Each key is read from the Analytics manager's user properties on every tracked event, and a
     * value may be null. Any of these keys that also appears in the caller's params, including
     * rs_first_open_timestamp, takes the caller's or the field's value instead.
     */
    private val defaultTrackParamKeys: Set<String> = setOf(
        "user_class",
        "is_default_launcher",
        "attribution_ad_group",
        "attribution_campaign",
        "attribution_network",
        "search_activity",
        "search_variant_name",
        "rs_first_open_timestamp",
    )

    override val name: String = "rudderstack"

    /**
     * Volatile because the background job writes it while logEvent may read it on another thread.
     * A value of 0 means no first open has been stored in preferences yet.
     */
    @Volatile
    private var firstOpenTimestamp: Long = application.getDefaultPrefs().getLong("rs_first_open_timestamp", 0L)

    init {
        // A failure anywhere in setup is logged and reported, not thrown. If the client was never
        // created, later calls stop at the null-client guards in logEvent, setUserId and
        // setUserProperties.
        runCatching {
            val rudderApiKey = application.getString(
                StringResources.rudderstack_app_id
            )
            // With an empty key, no client is created and no background job is launched, so
            // rs_first_open is not logged.
            if (rudderApiKey.isNotEmpty()) {
                val residencyServer: RudderDataResidencyServer = RudderDataResidencyServer.US
                // Used as the unit for periodic flushing, so queued events flush every 5 hours or
                // once 5 are queued.
                val timeUnit: TimeUnit = TimeUnit.HOURS

                // Data plane endpoint, validated before building the client config
                val dataPlaneUrl = "https://analytics-dataplane.example"
                var endpointUri: String? = dataPlaneUrl
                if (TextUtils.isEmpty(dataPlaneUrl)) {
                    RudderLogger.logError("endPointUri can not be null or empty.")
                    endpointUri = null
                } else if (!URLUtil.isValidUrl(dataPlaneUrl)) {
                    RudderLogger.logError("Malformed endPointUri.")
                    endpointUri = null
                }

                var sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5L)
                if (sessionTimeoutMillis < 0L) {
                    RudderLogger.logError("Minimum sessionTimeout is 0 millisecond.")
                    sessionTimeoutMillis = 300000L
                }

                val logLevel = if (application.isDebuggable()) 4 else 0

                // This call creates the singleton that later no-argument getInstance() calls
                // return. Lifecycle and screen-view tracking are off, so only explicit track and
                // identify calls send data.
                RudderClient.getInstance(
                    application,
                    rudderApiKey,
                    RudderConfig.Builder()
                        .withDataPlaneUrl(endpointUri)
                        .withFlushQueueSize(5)
                        .withLogLevel(logLevel)
                        .withFlushPeriodically(5L, timeUnit)
                        .withTrackLifecycleEvents(false)
                        .withRecordScreenViews(false)
                        .withSessionTimeoutMillis(sessionTimeoutMillis)
                        .withDataResidencyServer(residencyServer)
                        .build()
                )
                // Runs on the IO dispatcher within the process lifecycle scope, so the constructor
                // returns before the anonymous id is set or the first open is logged.
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO){
                    val result = runCatching {
                        val analyticsAnonymousId = Analytics.getManager(application).getAppInstanceId()
                        if (analyticsAnonymousId != null) {
                            if (analyticsAnonymousId.isNotEmpty()) {
                                // Anonymous id currently held by the client, if available
                                val currentMarketingAnalyticsAnonymousId: String? =
                                    RudderClient.getAnonymousId()

                                // The id is written only when it differs from the client's current
                                // one, so repeated launches do not rewrite it.
                                if (currentMarketingAnalyticsAnonymousId != analyticsAnonymousId) {
                                    RudderClient.putAnonymousId(analyticsAnonymousId)
                                }
                            }
                            // Both branches complete normally, so a null or empty id still counts
                            // as success. Only a thrown exception makes result a failure.
                            Unit
                        } else {
                            null
                        }
                    }.onFailure { throwable ->
                        Timber.e(throwable, "init: failed to set anonymous id, ${throwable.message}")
                        AnalyticsManager.logExceptionSimple(
                            IllegalStateException("failed to set anonymous id", throwable)
                        )
                    }

                    // For example, if getAppInstanceId throws with the message "timeout",
                    // error_message becomes "timeout". Success, or an exception with no message,
                    // gives "No error".
                    val error = result.exceptionOrNull()?.message ?: "No error"

                    // rs_first_open: logged once, with the error message from setting the anonymous id
                    if (!AnalyticsManager.getHub().analyticsPrefs.getBoolean("rs_first_open", false)) {
                        // The in-memory field is set first, so logEvent calls from this point on
                        // carry the new timestamp.
                        firstOpenTimestamp = System.currentTimeMillis()

                        val prefs = application.getDefaultPrefs()
                        // commit = true writes synchronously, which is acceptable on this IO
                        // thread. The value is on disk before the event is sent, and the field
                        // initializer reads it back on the next construction.
                        prefs.edit(commit = true) { putLong("rs_first_open_timestamp", firstOpenTimestamp) }

                        AnalyticsManager.logEventOnce(
                            eventName = "rs_first_open",
                            params = buildMap<String, Any> {
                                putFirstOpenFields(error)
                            },
                        )
                    }
                }
            }
        }.onFailure {
            Timber.e(it, "init: failed to initialize Rudderstack, ${it.message}")
            AnalyticsManager.logExceptionSimple(
                IllegalStateException("failed to initialize Rudderstack", it)
            )
        }
    }

    /**
     * Lowercasing with Locale.ROOT keeps matching independent of the device locale. Any exception
     * while building the allow list yields false, so the event is dropped.
     */
    private fun shouldAllowEvent(eventName: String): Boolean =
        runCatching {
            eventAllowList.contains(eventName.trim().lowercase(Locale.ROOT))
        }.getOrDefault(false)

    private fun shouldAllowIdentify(property: String): Boolean =
        runCatching {
            identifyAllowList.contains(property.trim().lowercase(Locale.ROOT))
        }.getOrDefault(false)

    override fun didCrashOnPreviousExecution(): Boolean {
        // Not supported
        return false
    }

    override fun logEvent(
        eventName: String,
        params: Map<String, Any?>,
    ) {
        // The allow-list check comes before the client check, so disallowed events never report a
        // missing client.
        if (!shouldAllowEvent(eventName)) {
            return
        }

        // Guard: Rudderstack client must be initialized before tracking
        val client = RudderClient.getInstance()
        if (client == null) {
            AnalyticsManager.logExceptionSimple(
                IllegalStateException("Rudderstack client is not initialized")
            )
            return
        }

        // Each default key costs one Analytics manager lookup per tracked event.
        val defaultParam= buildMap {
            for (key in defaultTrackParamKeys) {
                put(key, Analytics.getManager(application).getUserProperty(key, null))
            }
        }
        val properties = buildMap {
            for ((key, v) in params) {
                // Only the key "id" is renamed, so {"id": 7} is sent as {"eet_id": 7}. Every other
                // key passes through unchanged.
                val mapKey = if (key == "id") "eet_id" else key
                put(mapKey, v)
            }
        } + mapOf("rs_first_open_timestamp" to firstOpenTimestamp)

        val properties2 = RudderProperty()
        // The right-hand map wins on duplicate keys. If the default user_class is "a" and the
        // params carry user_class "b", "b" is sent. The field's rs_first_open_timestamp likewise
        // replaces the user-property value.
        val allProperties= defaultParam + properties
        properties2.putValue(allProperties)

        val message = RudderMessageBuilder()
            .setEventName(eventName)
            .setProperty(properties2)
            .build()

        client.track(message)
    }

    override fun dropBreadcrumb(message: String) {
        // Not supported
    }

    override fun logException(t: Throwable, keysAndValues: Map<String, Any?>) {
        // Not supported
    }

    override fun isTestLabDevice(context: Context): Boolean {
        // Not supported
        return false
    }

    override fun setUserId(id: String) {
        // Reads the stored traits JSON. optString returns an empty string when userId is missing,
        // so currentUserId is null only when nothing is stored or parsing fails.
        val currentUserId = runCatching {
            application.getSharedPreferences(
                "rl_prefs",
                Context.MODE_PRIVATE
            ).getString(
                "rl_traits",
                null
            )?.let {
                JSONObject(it).optString("userId")
                    .also { Timber.d("getCurrentUserId: current user id is $it") }
            }
        }.onFailure {
            Timber.e("getCurrentUserId: failed to get current user id, ${it.message}")
        }.getOrNull()

        // identify is sent only when the id differs from the stored one, so repeating the same id
        // is a no-op.
        if (currentUserId == null || currentUserId != id) {
            Timber.d("setUserId: setting user id to $id")

            // Guard: Rudderstack client must be initialized before identifying
            val client = RudderClient.getInstance()
            if (client == null) {
                AnalyticsManager.logExceptionSimple(
                    IllegalStateException("Rudderstack client is not initialized")
                )
                return
            }

            // Only the id is set on these traits, and no other user properties are sent with it.
            val eventProperties = RudderTraits().putId(id)
            client.identify(eventProperties)
        }
    }

    override fun setUserProperty(name: String, value: String?) {
        // A single property goes through the same allow-list filtering as a batch.
        setUserProperties(mapOf(name to value))
    }

    override fun setCustomKey(key: String, value: String) {
        // Not supported
    }

    override fun setCrashCollectionEnabled(enabled: Boolean) {
        // Not supported
    }

    override fun setUserProperties(map: Map<String, String?>) {
        // Keys outside the identify allow list are dropped silently. When none remain, nothing is
        // sent and the client is not even checked.
        val allowedProperties = map.filterKeys { k ->
            shouldAllowIdentify(k)
        }
        if (allowedProperties.isEmpty()) {
            return
        }

        // Guard: Rudderstack client must be initialized before identifying
        val client = RudderClient.getInstance()
        if (client == null) {
            AnalyticsManager.logExceptionSimple(
                IllegalStateException("Rudderstack client is not initialized")
            )
            return
        }

        // Values are put as given, including nulls.
        val eventProperties = RudderTraits().apply {
            allowedProperties.forEach { (k, v) -> put(k, v) }
        }
        client.identify(eventProperties)
    }

    /**
     * Reads firstOpenTimestamp after it has been set at the rs_first_open step, so the event
     * carries the same timestamp that was stored.
     */
    private fun MutableMap<String, Any>.putFirstOpenFields(errorMessage: String) {
        put("timestamp", firstOpenTimestamp)
        put("error_message", errorMessage)
    }
}
