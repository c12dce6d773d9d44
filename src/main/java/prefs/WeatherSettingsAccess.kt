package prefs

import android.content.Context
import app.resources3.WeatherPreferences

/** The stored weather settings (units, last current conditions) of this app. */
fun Context.getWeatherSettings(): WeatherPreferences = WeatherPreferences(applicationContext)
