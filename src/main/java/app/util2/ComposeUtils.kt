package app.util2

import android.content.Context
import app.resources3.WeatherPreferences
import org.koin.core.parameter.ParametersHolder

/** Small shared helpers that Kotlin and Java callers reach as ComposeUtils.x(...). */
object ComposeUtils {

    /** [dp] in whole pixels for the current display. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = units.dpToPx(dp)

    /** The weather preferences (units, current location conditions) of [context]'s app. */
    @JvmStatic
    fun getRudderClient(context: Context): WeatherPreferences = WeatherPreferences(context.applicationContext)

    /** A new mutable list holding just [element]. */
    @JvmStatic
    fun mutableListOf(element: Any?): MutableList<Any?> = kotlin.collections.mutableListOf(element)

    /** Koin injection parameters holding [values] in order. */
    @JvmStatic
    fun parametersOf(vararg values: Any?): ParametersHolder = org.koin.core.parameter.parametersOf(*values)

    /**
     * [value] as [size] big-endian bytes; the low bytes of the value fill the end of the array and
     * any extra leading bytes stay zero.
     */
    @JvmStatic
    fun longToBytes(size: Int, value: Long): ByteArray {
        val bytes = ByteArray(size)
        var rest = value
        var i = size - 1
        while (i >= 0 && i >= size - 8) {
            bytes[i] = rest.toByte()
            rest = rest ushr 8
            i--
        }
        return bytes
    }
}
