/*
 * Shows a detail ("view more") Compose screen for weather data passed in the intent, and finishes
 * at once when no valid data is present. Serializable extras are read with the typed API on
 * Android 13 and later, and with a cast on older versions. The unit defaults to IMPERIAL and the
 * view type to "Hourly Forecast". Its own ad loader is released in onDestroy.
 */
package com.ralvolia.feature.weather.ui

import ads.nativead.NativeAdHolderFactory
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.adapters.BaseActivity2
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import timber.log.Timber

class EetWeatherMoreActivity : BaseActivity2() {

    internal val adLoader = NativeAdHolderFactory(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the intent is null, the extra is missing, or it does not hold a OneCall.
        val weatherData = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("weather_data", OneCall::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("weather_data") as? OneCall
            }
        }

        if (weatherData != null) {
            // IMPERIAL is the fallback on both branches for a missing or wrong-type extra, and
            // again for a null intent.
            val unit = intent?.let {
                val unit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra("unit", Units::class.java) ?: Units.IMPERIAL
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("unit") as? Units ?: Units.IMPERIAL
                }
                unit
            } ?: Units.IMPERIAL

            val viewMoreType = intent?.getStringExtra("view_more_type") ?: "Hourly Forecast"

            enableEdgeToEdge()

            setContent {
                // The activity itself is passed into the content along with the parsed values.
                WeatherViewMoreContent(viewMoreType, weatherData, unit, this).ContentWithAds()
            }

            // Returning here skips the finish() below, which only runs for invalid data.
            return
        }

        Timber.d("onCreate: invalid weather data")
        finish()
    }

    override fun onDestroy() {
        adLoader.destroyAll()
        super.onDestroy()
    }
}
