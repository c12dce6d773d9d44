package app.content

import json.JsonName

/** Location of a local article. Coordinates may be null. */
data class LocationDto(
    @JsonName("display_name") val displayName: String? = null,
    @JsonName("lat") val latitude: Double? = null,
    @JsonName("lon") val longitude: Double? = null,
    @JsonName("country") val country: String? = null,
    @JsonName("state") val state: String? = null,
    @JsonName("city") val city: String? = null,
)
