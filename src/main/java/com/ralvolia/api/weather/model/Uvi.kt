/*
 * A UV index reading at a coordinate, with its time given as both an ISO string and a Long; every
 * field is nullable and Java-serializable.
 */
package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Uvi(
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lon") var lon: Double? = null,
    @SerializedName("date_iso") var dateIso: String? = null,
    @SerializedName("date") var date: Long? = null,
    @SerializedName("value") var value: Double? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 378049850783110541L
    }
}
