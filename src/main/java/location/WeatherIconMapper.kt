package location

import app.res.Drawables

/**
 * Maps an OpenWeatherMap icon code ("01d", "10n", ...) to its drawable. Codes without a drawable
 * of their own, and a missing code, fall back to the clear-sky icon of the same time of day
 * (night when the code ends in "n", day otherwise).
 */
object WeatherIconMapper {

    @JvmStatic
    fun iconFor(icon: String?): Int = when (icon) {
        "01d" -> Drawables.ic_owm_01d
        "01n" -> Drawables.ic_owm_01n
        "02d" -> Drawables.ic_owm_02d
        "02n" -> Drawables.ic_owm_02n
        "03d" -> Drawables.ic_owm_03d
        "03n" -> Drawables.ic_owm_03n
        "04d" -> Drawables.ic_owm_04d
        "04n" -> Drawables.ic_owm_04n
        "09d" -> Drawables.ic_owm_09d
        "09n" -> Drawables.ic_owm_09n
        "10d" -> Drawables.ic_owm_10d
        "10n" -> Drawables.ic_owm_10n
        "11d" -> Drawables.ic_owm_11d
        "11n" -> Drawables.ic_owm_11n
        "13d" -> Drawables.ic_owm_13d
        "13n" -> Drawables.ic_owm_13n
        "50d" -> Drawables.ic_owm_50d
        "50n" -> Drawables.ic_owm_50n
        else -> if (icon?.endsWith("n") == true) Drawables.ic_owm_01n else Drawables.ic_owm_01d
    }

    @JvmStatic
    fun getIconResource(icon: String?): Int = iconFor(icon)

    @JvmStatic
    fun getIconRes(icon: String?): Int = iconFor(icon)

    @JvmStatic
    fun getWeatherIcon(icon: String?): Int = iconFor(icon)
}
