package com.ralvolia.core.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.ralvolia.core.analytics.di.CoreAnalyticsServices
import app.extensions.isDebuggable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import timber.log.Timber
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Routes analytics calls to all registered analytics services.
 */
open class Analytics(context: Context) {
    val debugMode       : Boolean                  = context.isDebuggable()
    val analyticsPrefs : SharedPreferences = context.getSharedPreferences("${context.packageName}.analytics", Context.MODE_PRIVATE)
    private val defaultPrefs   : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    companion object : KoinComponent {
        // Resolved from Koin on the first companion call; SYNCHRONIZED means concurrent first
        // callers share one resolution.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsManager2>() }
        private val services by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<List<AnalyticsService>>(named<CoreAnalyticsServices>()) }

        fun isTestLabDevice(context: Context): Boolean = services.any { it.isTestLabDevice(context) }

        fun logEventWith(name: String, block: MutableMap<String, Any?>.() -> Unit) {
            instance.logEventWith(name, block)
        }

        // Helper to format YYYYMMDD to YYYY-MM-DD
        private fun formatDate(dateStr: String): String? {
            // Characters 0-4, 4-6 and 6-8 become year, month and day, and anything past the eighth
            // is ignored. Input shorter than eight characters throws inside runCatching and yields
            // null.
            return runCatching{"${dateStr.substring(0, 4)}-${dateStr.substring(4, 6)}-${dateStr.substring(6, 8)}" }.getOrNull()
        }
    }

    init {
        // The constructor does not wait for this, so calls can reach a service before its
        // initialize has finished.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            services.forEach { service -> service.initialize(context) }
            identifyUser(context)
        }
    }

    /**
     * On the first start the user gets an id (the first a service offers), a user class (the first
     * open's date) and the advertising id, as user properties; each service is told the id. The id
     * also goes to the default preferences, where attribution waits for it.
     */
    private suspend fun identifyUser(context: Context) {
        if (getUserProperty("user_id") != null) return
        val userId = services.firstNotNullOfOrNull { it.generateUserId(context) } ?: return
        val first = services.first()
        setUserProperties(
            mapOf(
                "user_id" to userId,
                "user_class" to first.generateUserClass(context),
                "advertising_id" to first.generateAdvertisingId(context),
            ),
            false,
        )
        services.forEach { it.setUserId(userId) }
        defaultPrefs.edit { putString("user_id", userId) }
    }

    /**
     * Returns the first app instance id that any service reports, or null.
     */
    suspend fun getAppInstanceId() : String? {
        services.forEach { service->
            val id = runCatching { service.getAppInstanceId() }.getOrNull()
            if(id != null)
                return id
        }
        return null
    }

    /**
     * Days since the date stored in the "user_class" property (YYYYMMDD), or 0 if unknown.
     */
    val userAge : Long?
        get() = getUserProperty("user_class")?.let {
            runCatching {
                // A null from formatDate makes parse throw, so unreadable input ends as 0. A date
                // after today gives a negative age.
                val date            = LocalDate.parse(formatDate(it))
                val today           = LocalDate.now()
                val age = ChronoUnit.DAYS.between(date, today)
                age
            }.onFailure { Timber.e(it, "Error calculating user age") }.getOrNull() ?: 0L
        } ?: 0L

    // The default preferences take precedence over the analytics preferences.
    fun getUserProperty(name:String, value:String? = null) : String? {
        // A name found in the default preferences wins even when a fallback value is passed; the
        // fallback only applies when neither store holds the name.
        val p1 = defaultPrefs.getString(name, null)
        if(p1 != null) return p1
        val p2 = analyticsPrefs.getString(name, value)
        return p2
    }

    fun setUserProperty(name:String, value:String?) {
        setUserProperties(mapOf(name to value), true)
    }

    fun logEventWith(name:String, block:MutableMap<String, Any?>.() -> Unit) {
        val params = LinkedHashMap<String, Any?>()
        params.block()
        logEvent(name, params)
    }

    /**
     * Sends the event to every service. Event names and parameter keys are cut to
     * 40 characters, string values to 100 characters.
     */
    fun logEvent(
        eventName:String, params:Map<String, Any?>
    ) {
        // Over-long names fail only in debuggable builds; other builds truncate silently.
        if(eventName.length > 40 && debugMode) {
            throw IllegalArgumentException("Event name length exceeds 40 characters")
        }
        services.forEach { service->
            service.logEvent(
                eventName.take(40),
                params.map { (k,v)-> k.take(40) to (if (v is String) v.take(100) else v) }.toMap()
            )
        }
    }

    /**
     * Stores changed user properties and passes them to every service.
     * Without [force], properties that already have a value are left unchanged.
     */
    fun setUserProperties(
        userPropertiesMap: Map<String, String?>,
        force             : Boolean,
    ) {
        // Length limits are enforced only in debuggable builds, and a null value counts as empty.
        if(debugMode) userPropertiesMap.forEach { (name, value) ->
            if (name.length > 24) {
                throw IllegalArgumentException("User Property name [${name}] length exceeds 24 characters")
            }
            val value = value.orEmpty()
            if (value.length > 36) {
                throw IllegalArgumentException("User Property value [${value}] length exceeds 36 characters")
            }
        }
        val filtred = userPropertiesMap
            .mapNotNull { (name, value)->
                val old = getUserProperty(name)
                // The old value is read from both stores, so a value in the default preferences
                // also blocks a non-forced write. Unchanged values are dropped, so services
                // receive only real changes.
                if (force || old == null) {
                    if (value != old) {
                        name to value
                    } else {
                        null
                    }
                }else null
            }.toMap()

        analyticsPrefs.edit {
            // A null value removes the key from the analytics preferences.
            filtred.forEach { (name, value) -> putString(name, value) }
        }

        services.forEach { service->
            service.setUserProperties(filtred)
        }
    }
}
