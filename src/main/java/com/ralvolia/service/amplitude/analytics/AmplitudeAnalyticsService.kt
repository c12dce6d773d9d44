/*
 * Sends analytics calls to an Amplitude client, implementing the AnalyticsService interface. The
 * companion object hands out one instance per process through SingletonHolder and holds the client
 * setup: session autocapture, debug logging of callbacks, batching and an opt-out flag from
 * remote-config preferences. Each override reaches the client through a safe call, so when no
 * client was built every call does nothing.
 */
package com.ralvolia.service.amplitude.analytics

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.AutocaptureOptionsBuilder
import com.amplitude.android.Configuration
import com.amplitude.android.autocaptureOptions
import com.amplitude.core.events.Identify
import com.ralvolia.core.analytics.AnalyticsService
import com.ralvolia.core.config.RemoteConfig
import app.feature.SingletonHolder
import com.ralvolia.service.amplitude.R
import timber.log.Timber

class AmplitudeAnalyticsService private constructor(context: Context) : AnalyticsService() {

    override val name: String = "amplitude"

    /**
     * The factory passes the holder's argument through checkNotNull, so a null context throws
     * IllegalStateException instead of building an instance.
     */
    companion object : SingletonHolder<AmplitudeAnalyticsService, Context>({ AmplitudeAnalyticsService(checkNotNull(it)) }) {

        /** The settings the service gives its Amplitude client. */
        @JvmStatic
        fun configureAmplitude(context: Context, configuration: Configuration) {
            configuration.apply {
                autocaptureOptions(::configureAutocapture)
                callback = { baseEvent, i, message ->
                    Timber.d("Amplitude callback: $baseEvent, $i, $message")
                }
                // When the preference is absent the default is true, so events are withheld until
                // the stored value is false.
                optOut = RemoteConfig.getPreferences(context.applicationContext).getBoolean("amplitude_optout", true)
                useBatch = true
            }
        }

        /** The autocapture options: sessions. */
        @JvmStatic
        fun configureAutocapture(builder: AutocaptureOptionsBuilder) {
            builder.apply {
                +sessions
            }
        }
    }

    // Amplitude stays disabled when no app id is configured.
    internal val amplitude: Amplitude? = context.applicationContext.getString(R.string.amplitude_app_id).takeIf {
        it.isNotBlank()
    }?.let { apiKey ->
        val applicationContext: Context = context.applicationContext
        Amplitude(apiKey, applicationContext) {
            // Only the application context is read from the context here, so an Activity passed in
            // is not retained by the client.
            configureAmplitude(context, this)
        }
    }

    override fun setUserId(id: String) {
        amplitude?.setUserId(id)
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        amplitude?.track(eventName, params)
    }

    override fun logException(t: Throwable, keysAndValues: Map<String, Any?>) {

    }

    override fun setCustomKey(key: String, value: String) {

    }

    override fun dropBreadcrumb(message: String) {

    }

    override fun setUserProperty(name: String, value: String?) {
        // A null value removes the property from the user profile instead of storing an empty
        // value.
        if (value == null) {
            amplitude?.identify(Identify().unset(name))
        } else {
            amplitude?.identify(Identify().set(name, value))
        }
    }

    override fun setUserProperties(map: Map<String, String?>) {
        amplitude?.identify(Identify().apply {
            // All entries go out as one Identify; null values are skipped rather than unset, so
            // {"a"="1","b"=null} sets a and leaves b unchanged.
            map.forEach { (key, value) ->
                value?.let { v ->
                    set(key, v)
                }
            }
        })
    }

}
