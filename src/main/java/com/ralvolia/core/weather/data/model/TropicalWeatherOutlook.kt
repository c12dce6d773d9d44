/*
 * Fixes, for each of three ocean basins, a display title, an outlook page address and two image
 * addresses, one for the 2-day and one for the 7-day outlook. Callers pick a basin by creating its
 * subclass and read the values from the base properties; being sealed, a when over it covers every
 * basin.
 */
package com.ralvolia.core.weather.data.model

sealed class TropicalWeatherOutlook(val title: String, val pageUrl: String, val imageUrl2Day: String, val imageUrl7Day: String) {
    class Atlantic : TropicalWeatherOutlook(
        title = "Atlantic Ocean",
        pageUrl = "https://www.nhc.noaa.gov/gtwo.php?basin=atlc&fdays=2&text",
        imageUrl2Day = "https://www.nhc.noaa.gov/xgtwo/two_atl_2d0.png",
        imageUrl7Day = "https://www.nhc.noaa.gov/xgtwo/two_atl_7d0.png"
    )

    class CentralPacific : TropicalWeatherOutlook(
        title = "Central Pacific Ocean",
        pageUrl = "https://www.nhc.noaa.gov/gtwo.php?basin=cpac&fdays=2&text",
        imageUrl2Day = "https://www.nhc.noaa.gov/xgtwo/two_cpac_2d0.png",
        imageUrl7Day = "https://www.nhc.noaa.gov/xgtwo/two_cpac_7d0.png"
    )

    class EasternPacific : TropicalWeatherOutlook(
        title = "Eastern Pacific Ocean",
        pageUrl = "https://www.nhc.noaa.gov/gtwo.php?basin=epac&fdays=2&text",
        imageUrl2Day = "https://www.nhc.noaa.gov/xgtwo/two_pac_2d0.png",
        imageUrl7Day = "https://www.nhc.noaa.gov/xgtwo/two_pac_7d0.png"
    )
}
