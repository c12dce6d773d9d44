/*
 * Turns a name into a w6_2 constant: any casing of app_open_ad gives APP_OPEN, and every other
 * name goes to valueOf exactly as given.
 */
package ads.bridge

import dramerex.w6_2
import java.util.Locale

object AdFormatParser {
    @JvmStatic
    fun parseAdFormat(value: String): w6_2 {
        val lower = value.lowercase(Locale.ROOT)
        if (lower == "app_open_ad") {
            return w6_2.APP_OPEN
        }
        return w6_2.valueOf(value)
    }
}
