/*
 * Base class for analytics backends. Subclasses supply name and the abstract logging and
 * user-property calls, while this class gives default identifiers and advertising data.
 * Advertising-ID lookups run on the IO dispatcher and share one cached Info, so after a success,
 * generateAdvertisingId and isLimitAdTrackingEnabled no longer query the platform. Lookup failures
 * become fixed fallback values instead of exceptions.
 */
package com.ralvolia.core.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.di3.KoinOwner
import app.input.KoinContainer
import koin.KoinApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

abstract class AnalyticsService : KoinOwner {

    /** Short service name. */
    abstract val name: String

    override fun getKoin(): KoinApp = KoinContainer.defaultKoin()

    private var advertisingIdInfo: AdvertisingIdClient.Info? = null

    open suspend fun generateUserId(context: Context): String? {
        // The default makes a new random UUID on every call, so callers needing a stable id must
        // store it.
        return UUID.randomUUID().toString()
    }

    open suspend fun getAppInstanceId(): String? {
        return null
    }

    open suspend fun generateUserClass(context: Context): String {
        return runCatching {
            // Formats today's date in the default time zone. For example, the fifth of March gives
            // the four-digit year followed by 0305.
            SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        }.getOrNull() ?: "19700101" // default to 1970 on failure
    }
    
    suspend fun generateAdvertisingId(context: Context): String = withContext(Dispatchers.IO) {
        // A thrown lookup or a null Info yields the fixed fallback string instead of an exception.
        runCatching { getAdvertisingIdInfo(context) }.getOrNull()?.id ?: "00000000-0000-0000-0000-000000000000"
    }

    suspend fun isLimitAdTrackingEnabled(context: Context): Boolean = withContext(Dispatchers.IO) {
        // When the lookup fails, ad tracking is reported as not limited.
        runCatching { getAdvertisingIdInfo(context) }.getOrNull()?.isLimitAdTrackingEnabled ?: false
    }

    // Cached after the first successful lookup
    suspend fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info? = withContext(Dispatchers.IO) {
        // Only a successful platform call sets the cache, so a failed lookup is retried on the
        // next call.
        advertisingIdInfo ?: runCatching {
            AdvertisingIdClient.getAdvertisingIdInfo(context).also {
                advertisingIdInfo = it
            }
        }.getOrNull()
    }

    /** Called once per process, off the main thread, when the analytics hub starts. */
    open fun initialize(context: Context) {}

    open fun isTestLabDevice(context: Context): Boolean {
        return false
    }

    abstract fun setCustomKey(key: String, value: String)

    abstract fun logEvent(eventName: String, params: Map<String, Any?>)

    /**
     * Callers may omit the map, which defaults to empty.
     */
    abstract fun logException(throwable: Throwable, map: Map<String, Any?> = emptyMap())

    abstract fun setUserId(userId: String)

    abstract fun setUserProperties(properties: Map<String, String?>)

    abstract fun setUserProperty(name: String, value: String?)

    abstract fun dropBreadcrumb(message: String)

    /**
     * Default is a no-op, and services without crash reporting ignore it.
     */
    open fun setCrashCollectionEnabled(enabled: Boolean) {}

    /**
     * Default reports no previous crash.
     */
    open fun didCrashOnPreviousExecution(): Boolean = false
}
