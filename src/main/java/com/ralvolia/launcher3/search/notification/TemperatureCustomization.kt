/*
 * Chooses the search bar notification's small icon from the current location's temperature and
 * falls back to the superclass icon when no matching drawable exists.
 */
package com.ralvolia.launcher3.search.notification

import android.content.Context

import androidx.annotation.Keep

import com.ralvolia.feature.search.notification.SearchBarCustomization

import app.util2.ComposeUtils

import kotlin.math.abs

@Keep
class TemperatureCustomization(private val context: Context) : SearchBarCustomization() {

    override suspend fun getSmallIconResId(): Int {
        val client = ComposeUtils.getRudderClient(context)
        val locationConditions = client.getCurrentLocationConditions()
        var rid: Int? = null
        if (locationConditions != null) {
            val temperature = locationConditions.temp;
            // For example, 72 looks up ic_stat_temp_72 and -5 looks up ic_stat_temp_n5, while
            // values outside -41..131 skip the lookup entirely.
            if (temperature in 0..131) {
                val drawableIdentifier = "ic_stat_temp_$temperature"
                val identifier = context.resources.getIdentifier(drawableIdentifier, "drawable", context.packageName)
                // getIdentifier returns 0 when no drawable has that name, so rid stays null and
                // the superclass icon is used.
                if (identifier != 0) rid = identifier
            } else if (temperature in -41..-1) {
                // negative temperatures use the "n" prefix with the absolute value
                val drawableIdentifier = "ic_stat_temp_n${abs(temperature)}"
                val identifier = context.resources.getIdentifier(drawableIdentifier, "drawable", context.packageName)
                if (identifier != 0) rid = identifier
            }
            if (rid != null) return rid
        }
        return super.getSmallIconResId()
    }
}
