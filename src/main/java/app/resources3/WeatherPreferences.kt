/*
 * WeatherPreferences stores weather settings in the private "weather" preferences file. Units are
 * read as LiveData or directly, falling back to IMPERIAL. Current conditions are kept as a JSON
 * string, and a successful save sends a broadcast limited to this app.
 */
package app.resources3

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.map
import app.flow.PreferenceStore
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.network.lifecycle.SharedPreferenceLiveData
import com.ralvolia.feature.weather.WeatherSettings.CurrentLocationConditions
import com.ralvolia.launcher3.settings.WeatherUpdate
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class WeatherPreferences(@JvmField val context: Context) : PreferenceStore(context) {

    override val preferences: SharedPreferences = context.getSharedPreferences("weather", Context.MODE_PRIVATE)

    @JvmField
    val userUnits = SharedPreferenceLiveData(preferences, "userUnits", "IMPERIAL").map {
        // The stored name is converted with IMPERIAL given as the fallback.
        Units.valueOfOrDefault(it.getOrNull() as String?, Units.IMPERIAL)
    }

    fun getCurrentLocationConditions(): CurrentLocationConditions? {
        return preferences.getString("currentLocationConditions", null)?.let {
            // Malformed or incompatible JSON gives null instead of an exception.
            runCatching { Json.decodeFromString(CurrentLocationConditions.serializer(), it) }.getOrNull()
        }
    }

    fun getUserUnits(): Units = preferences.getString("userUnits", "IMPERIAL")?.let {
        // A name that is not a Units constant makes valueOf throw, which is caught and becomes
        // IMPERIAL.
        runCatching { Units.valueOf(it) }.getOrNull()
    } ?: Units.IMPERIAL

    fun saveCurrentLocationConditions(conditions: CurrentLocationConditions?) {
        val editor = preferences.edit()
        runCatching {
            // Null conditions are written as JSON null; the non-nullable decoder then fails on it,
            // so the getter returns null.
            editor.putString("currentLocationConditions",
                    Json.encodeToString(CurrentLocationConditions.serializer().nullable, conditions))
        }.also {
            // The edit is committed whether or not encoding succeeded; apply updates memory at
            // once and writes to disk in the background.
            editor.apply()
        }.onSuccess {
            // Tell this app's own receivers that the stored conditions changed.
            val action = WeatherUpdate.getWeatherUpdateAction(context)
            // setPackage restricts delivery to receivers in this app.
            context.sendBroadcast(Intent(action).setPackage(context.packageName))
        }
    }

    companion object Factory {
        /**
         * The application context is kept so the store holds no Activity; a null context fails
         * checkNotNull.
         */
        @JvmField
        val adapterFactory = WeatherUpdate { WeatherPreferences(checkNotNull(it).applicationContext) }
    }

}
