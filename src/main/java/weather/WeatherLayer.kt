package weather

/** A weather map tile layer; path is its segment in the tile URL (WeatherMaps.getTileUrl). */
enum class WeatherLayer(val path: String) {
    CLOUDS("clouds_new"),
    PRECIPITATION("precipitation_new"),
    PRESSURE("pressure_new"),
    WIND("wind_new"),
    TEMPERATURE("temp_new"),
}
