package com.ralvolia.news.core.ui.navigation

import android.content.Intent

/**
 * Puts a location on the weather screen's intent: EetWeatherActivity opens on the "lat" and "lon"
 * extras when both are present.
 */
class LocationBundleWriter(private val lat: Double, private val lon: Double) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("lat", lat)
        intent.putExtra("lon", lon)
    }
}
