package prefs

import android.content.Context
import android.content.SharedPreferences

/** The preferences that hold the analytics user properties ("user_id", "user_class", ...). */
object PrefsHelper {
    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}.analytics", Context.MODE_PRIVATE)
}
