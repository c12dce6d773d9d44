package com.ralvolia.feature.weather.ui

import android.content.Intent
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

/**
 * "View more" of the weather screen: section 0 opens the hourly forecast of the weather on
 * EetWeatherMoreActivity, any other section the daily one.
 */
internal class WeatherViewMoreAction(private val activity: EetWeatherActivity) : (Int, OneCall, Units) -> Unit {
    override fun invoke(section: Int, oneCall: OneCall, units: Units) {
        activity.startActivity(
            Intent(activity, EetWeatherMoreActivity::class.java)
                .putExtra("weather_data", oneCall)
                .putExtra("unit", units)
                .putExtra("view_more_type", if (section == 0) "Hourly Forecast" else "Daily Forecast")
        )
    }
}
