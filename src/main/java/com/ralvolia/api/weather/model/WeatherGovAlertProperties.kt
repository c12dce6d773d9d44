package com.ralvolia.api.weather.model

import java.io.Serializable

/** The properties object of a weather.gov alert feature; nothing reads its fields yet. */
class WeatherGovAlertProperties : Serializable
