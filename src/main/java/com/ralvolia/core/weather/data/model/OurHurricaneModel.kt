/*
 * Describes one storm as decoded from JSON, with each property tied to its key by @JsonName, so a
 * Kotlin name can differ from its key, as errorCones does from error_cones. The nullable
 * properties are those a payload may leave out, while id, name, category, profile and track must
 * always be present. The type serves as a HurricaneAPIModel, and its companion supplies one fully
 * populated sample instance.
 */
package com.ralvolia.core.weather.data.model

import androidx.annotation.Keep
import json.JsonName
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * Keeps the class and its members from being stripped or renamed by code shrinking, so the
 * declared property names survive in release builds.
 */
@Keep
data class OurHurricaneModel(
    @JsonName("id") val id: String,
    @JsonName("name") val name: String,
    @JsonName("lambdaFetchTimestamp") val lambdaFetchTimestamp: String?,
    @JsonName("category") val category: String,
    @JsonName("birthTimestamp") val birthTimestamp: String?,
    @JsonName("profile") val profile: HurricaneProfile,
    @JsonName("currentPosition") val currentPosition: HurricaneData?,
    @JsonName("track") val track: List<HurricaneData>,
    @JsonName("forecast") val forecast: List<HurricaneData>?,
    @JsonName("error_cones") val errorCones: HurricaneErrorCone?,
    @JsonName("active") val active: Boolean?
): HurricaneAPIModel {
    /**
     * The companion is initialized on its first access, and only then do the Instant.now() calls
     * in the sample run, so those timestamps are fixed at that moment and stay the same on every
     * later read within the process.
     */
    companion object {
        /**
         * Positions are longitude then latitude, as the matching loc of lon -75.0 and lat 27.5
         * shows. Each of the six track points moves 0.5 degrees in both longitude and latitude at
         * six-hour spacing and ends on that current point, and the four forecast points carry on
         * from it the same way. Speeds and pressures repeat one value in several units, for
         * example 110 kt times 1.852 gives 203.72 kph. The error cone is a single closed ring
         * whose last corner repeats the first, as a GeoJSON Polygon needs.
         */
        val testValue: OurHurricaneModel = OurHurricaneModel(
            id = "2024AL01",
            name = "Ana",
            lambdaFetchTimestamp = Instant.now().toString(),
            category = "Category 3",
            birthTimestamp = "2024-06-01T00:00:00Z",
            profile = HurricaneProfile(
                code = "Atlantic",
                stormId = "Atlantic",
                basins = listOf("Atlantic"),
                name = "Ana",
                year = 2024,
                advisoryId = 1,
                isActive = true,
                birth = HurricaneLifespan(
                    timestamp = Instant.parse("2024-06-01T00:00:00Z").epochSecond,
                    timestampNhc = "2024-06-01T00:00:00Z",
                    turnInto = null,
                    dissipatedFrom = null
                ),
                category = "Hurricane",
                currentCategory = "Category 3",
                maxWindspeed = HurricaneWindSpeed(
                    kt = 110.0,
                    kph = 203.72,
                    mph = 126.58,
                    timestamp = Instant.parse("2024-06-03T12:00:00Z").epochSecond,
                    timestampNhc = "2024-06-03T12:00:00Z"
                ),
                minPressure = HurricanePressure(
                    mb = 950.0,
                    inhg = 28.05,
                    timestamp = Instant.parse("2024-06-03T12:00:00Z").epochSecond,
                    timestampNhc = "2024-06-03T12:00:00Z"
                ),
                startPoint = listOf(-80.0, 25.0, -70.0, 30.0),
                timezone = "America/New_York"
            ),
            currentPosition = HurricaneData(
                location = HurricaneLocation(
                    type = "Point",
                    coordinates = listOf(-75.0, 27.5)
                ),
                properties = HurricaneDetails(
                    "Atlantic",
                    "Hurricane",
                    "Category 3",
                    "Ana",
                    "Ana",
                    "15",
                    HurricaneMovement(
                        bearing = 315.0,
                        compass = "NW",
                        m_s = 10.0,
                        mph = 22.37,
                        kph = 36.0
                    ),
                    110.0,
                    203.72,
                    126.58,
                    135.0,
                    250.02,
                    155.34,
                    950.0,
                    28.05
                ),
                timestamp = Instant.now().epochSecond,
                timestampNhc = DateTimeFormatter.ISO_INSTANT.format(Instant.now()),
                loc = HurricaneLoc(
                    lon = -75.0,
                    lat = 27.5
                )
            ),
            track = listOf(
                createHurricaneData(-76.5, 25.0, "2024-06-01T00:00:00Z"),
                createHurricaneData(-76.0, 25.5, "2024-06-01T06:00:00Z"),
                createHurricaneData(-75.5, 26.0, "2024-06-01T12:00:00Z"),
                createHurricaneData(-75.0, 26.5, "2024-06-01T18:00:00Z"),
                createHurricaneData(-74.5, 27.0, "2024-06-02T00:00:00Z"),
                createHurricaneData(-75.0, 27.5, "2024-06-02T06:00:00Z")
            ),
            forecast = listOf(
                createHurricaneData(-75.5, 28.0, "2024-06-02T12:00:00Z"),
                createHurricaneData(-76.0, 28.5, "2024-06-02T18:00:00Z"),
                createHurricaneData(-76.5, 29.0, "2024-06-03T00:00:00Z"),
                createHurricaneData(-77.0, 29.5, "2024-06-03T06:00:00Z")
            ),
            errorCones = HurricaneErrorCone(
                type = "Polygon",
                coordinates = listOf(
                    listOf(
                        listOf(-80.0, 25.0),
                        listOf(-70.0, 25.0),
                        listOf(-70.0, 30.0),
                        listOf(-80.0, 30.0),
                        listOf(-80.0, 25.0)
                    )
                )
            ),
            active = true
        )
    }
}
