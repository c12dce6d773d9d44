/*
 * Ties each ocean basin to a display title, a text outlook page, and two-day and seven-day outlook
 * images. Callers choose a basin by creating its subclass and then read the links from it.
 */
package com.ralvolia.core.data.weather.model

sealed class TropicalWeatherOutlook(
    val title: String,
    val pageUrl: String,
    val imageUrl2Day: String,
    val imageUrl7Day: String
) {
    /**
     * Each subclass is a plain class with no state of its own, so two instances of the same basin
     * are not equal by reference.
     */
    class Atlantic: TropicalWeatherOutlook("Atlantic Ocean",
        "https://www.nhc.noaa.gov/gtwo.php?basin=atlc&fdays=2&text",
        "https://www.nhc.noaa.gov/xgtwo/two_atl_2d0.png",
        "https://www.nhc.noaa.gov/xgtwo/two_atl_7d0.png")

    class CentralPacific: TropicalWeatherOutlook("Central Pacific Ocean",
        "https://www.nhc.noaa.gov/gtwo.php?basin=cpac&fdays=2&text",
        "https://www.nhc.noaa.gov/xgtwo/two_cpac_2d0.png",
        "https://www.nhc.noaa.gov/xgtwo/two_cpac_7d0.png")

    /**
     * The image names use the basin code pac, while the page query uses epac.
     */
    class EasternPacific: TropicalWeatherOutlook("Eastern Pacific Ocean",
        "https://www.nhc.noaa.gov/gtwo.php?basin=epac&fdays=2&text",
        "https://www.nhc.noaa.gov/xgtwo/two_pac_2d0.png",
        "https://www.nhc.noaa.gov/xgtwo/two_pac_7d0.png")
}
