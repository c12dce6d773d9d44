package com.ralvolia.core.weather.database.converter

import com.google.gson.reflect.TypeToken
import com.ralvolia.core.database.weather.model.onecall.WeatherState

/**
 * Gson type of the weatherState column: a JSON list of WeatherState objects.
 */
class WeatherStateListType : TypeToken<List<WeatherState>>()
