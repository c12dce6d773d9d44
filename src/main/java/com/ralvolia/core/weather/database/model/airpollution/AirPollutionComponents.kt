package com.ralvolia.core.weather.database.model.airpollution

import java.io.Serializable

/**
 * The amount of each chemical that make up the AirPollution
 */
data class AirPollutionComponents(
    /** Amount of CarbonMonoxide */
    var co: Double? = null,
    /** Amount of NitrogenMonoxide */
    var no: Double? = null,
    /** Amount of NitrogenDioxide */
    var no2: Double? = null,
    /** Amount of Ozone */
    var o3: Double? = null,
    /** Amount of SulphurDioxide */
    var so2: Double? = null,
    /** Amount of Fine particles matter */
    var pm2_5: Double? = null,
    /** Amount of Coarse particulate matter */
    var pm10: Double? = null,
    /** Amount of Ammonia */
    var nh3: Double? = null,
): Serializable
