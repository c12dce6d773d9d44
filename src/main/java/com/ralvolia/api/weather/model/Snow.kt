package com.ralvolia.api.weather.model

import u9.b_2
import java.io.Serializable

data class Snow(
    @b_2("1h") val snowVol1h: Double? = null,
    @b_2("3h") val snowVol3h: Double? = null,
) : Serializable {
    companion object {
        /**
         * Pinned so serialized instances survive compatible edits to this class.
         */
        private const val serialVersionUID = 5817733830437897771L
    }
}
