package com.ralvolia.feature.weather.work

import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Units

/** Current conditions fetched for [location] in [units]. */
data class CurrentConditions(val location: LocationInfo, val current: Current, val units: Units)
