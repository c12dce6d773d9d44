/*
 * Builds the status-bar small icon from the current temperature. It reads the saved location name
 * and temperature from the weather preferences, converts the temperature to display units, and
 * looks up a drawable named after that value. It falls back to the superclass icon when no
 * location is saved, when the value lies outside -41..131, or when no drawable with that name
 * exists.
 */
package com.ralvolia.news.launcher.search.notification

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import common.weatherStore
import temperature.toDisplayTemperature

class SearchBarCustomization(
    private val context: Context,
) : com.ralvolia.feature.search.notification.SearchBarCustomization() {

    @DrawableRes
    override suspend fun getSmallIconResId(): Int {

        val icon = context.run {

            val cityName = context.weatherStore.prefs.getString("currentLocationName", null)

            if (cityName != null) {
                val temp = context.weatherStore.prefs.getInt("currentLocationTemperature", 0)
                val units = context.weatherStore.getUnits()
                val tempValue = temp.toDouble().toDisplayTemperature(units)
                when (tempValue) {
                    in 0..131 -> {
                        // getIdentifier returns Resources.ID_NULL for a missing name, and takeIf
                        // turns that into null.
                        resources.getIdentifier("ic_stat_temp_$tempValue", "drawable", packageName).takeIf { it != Resources.ID_NULL }
                    }
                    in -41..-1 -> {
                        // Negative values use the n prefix with the absolute value, so -5 looks up
                        // ic_stat_temp_n5.
                        resources.getIdentifier("ic_stat_temp_n${kotlin.math.abs(tempValue)}", "drawable", packageName).takeIf { it != Resources.ID_NULL }
                    }
                    else -> null
                }
            } else {
                null
            }

        }

        return icon ?: super.getSmallIconResId()
    }

}
