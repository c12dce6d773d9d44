package settings

import android.content.Context
import app.resources3.WeatherPreferences

/** The stored weather settings (units, last current conditions) of this app. */
val Context.rudderClient: WeatherPreferences
    get() = WeatherPreferences(applicationContext)
