package com.ralvolia.news.core.ui.navigation

import android.os.Bundle

/**
 * Puts a location into the extras bundle of the weather screen's intent: EetWeatherActivity opens
 * on the "lat" and "lon" extras when both are present.
 */
class LocationBundleWriter(private val lat: Double, private val lon: Double) : (Any?) -> Any? {
    override fun invoke(bundle: Any?): Any? = (bundle as Bundle).run {
        putDouble("lat", lat)
        putDouble("lon", lon)
    }
}
