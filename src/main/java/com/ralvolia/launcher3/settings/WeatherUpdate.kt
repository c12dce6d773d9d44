/*
 * Gives SingletonHolder a factory that throws IllegalStateException when create returns null; the
 * companion builds the weather-update action name from the package name.
 */
package com.ralvolia.launcher3.settings

import android.content.Context
import app.feature.SingletonHolder

class WeatherUpdate(create: (Context?) -> Any?) : SingletonHolder<Any, Context>({ checkNotNull(create(it)) }) {
    companion object {
        fun getWeatherUpdateAction(context: Context): String {
            return context.packageName + ".action.WEATHER_UPDATE"
        }
    }
}
