/*
 * Snow volumes over one and three hours, bound by Gson to the JSON keys "1h" and "3h".
 */
package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Snow(
    @SerializedName("1h") val snowVol1h: Double? = null,
    @SerializedName("3h") val snowVol3h: Double? = null,
) : Serializable {
    companion object {
        /**
         * Pins the Java serialization version for stored instances.
         */
        private const val serialVersionUID = 5817733830437897771L
    }
}
