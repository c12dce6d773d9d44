/*
 * Keeps crash-related settings in a private preferences file named after the app package plus
 * ".crash", used through PreferenceStore.
 */
package app.crash

import android.content.Context
import android.content.SharedPreferences
import app.flow.PreferenceStore
import com.ralvolia.launcher3.settings.WeatherUpdate
import com.ralvolia.welcome.WelcomeDispatcher

class CrashPreferences(context: Context) : PreferenceStore(context) {
    override val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}.crash", Context.MODE_PRIVATE)

    companion object {
        // Created once with the argument 20 and shared by every instance.
        val lruCache = WeatherUpdate(WelcomeDispatcher(20))
    }
}
