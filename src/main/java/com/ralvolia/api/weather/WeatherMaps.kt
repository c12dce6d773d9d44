/*
 * Builds a map tile URL by appending the layer path, zoom, x and y to the base URL as path
 * segments, then adding the optional opacity and fill_bound query parameters.
 */
package com.ralvolia.api.weather

import android.net.Uri
import androidx.annotation.Keep
import weather.WeatherLayer

@Keep
object WeatherMaps {
    fun getTileUrl(baseUrl: String, layer: WeatherLayer, zoom: Int, x: Int, y: Int, opacity: Float? = null, fillBound: Boolean? = null): String {
        val builder = Uri.parse(baseUrl).buildUpon()
            .appendPath(layer.path)
            .appendPath(zoom.toString())
            .appendPath(x.toString())
            .appendPath(y.toString())
        // A null opacity or fillBound leaves that parameter out of the query entirely, so the
        // default call yields a URL with only path segments.
        opacity?.let { builder.appendQueryParameter("opacity", it.toString()) }
        fillBound?.let { builder.appendQueryParameter("fill_bound", it.toString()) }
        return builder.build().toString()
    }
}
