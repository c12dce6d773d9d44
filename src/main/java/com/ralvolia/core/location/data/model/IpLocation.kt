package com.ralvolia.core.location.data.model

import com.google.gson.annotations.SerializedName

/**
 * The location the API derives from the caller's IP address.
 */
data class IpLocation(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
)
