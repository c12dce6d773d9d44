/*
 * Holds the coordinates and display name for one weather request.
 */
package com.ralvolia.feature.weather.work

data class LocationInfo(val lat: Double, val lon: Double, val name: String)
