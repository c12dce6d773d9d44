package com.ralvolia.api.weather.model

import u9.b_2
import java.io.Serializable

data class Uvi(
    @b_2("lat") var lat: Double? = null,
    @b_2("lon") var lon: Double? = null,
    @b_2("date_iso") var dateIso: String? = null,
    @b_2("date") var date: Long? = null,
    @b_2("value") var value: Double? = null,
) : Serializable {
    companion object {
        /**
         * Pinned so serialized instances survive compatible edits to this class.
         */
        private const val serialVersionUID = 378049850783110541L
    }
}
