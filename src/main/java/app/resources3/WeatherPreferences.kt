package app.resources3

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.j0_2
import app.flow.PreferenceStore
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.network.lifecycle.SharedPreferenceLiveData
import com.ralvolia.feature.weather.WeatherSettings.CurrentLocationConditions
import com.ralvolia.launcher3.settings.WeatherUpdate
import io.ktor.util.d_2
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class WeatherPreferences(@JvmField val context: Context) : PreferenceStore(context) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("weather", Context.MODE_PRIVATE)

    @JvmField
    val userUnits = j0_2.a(SharedPreferenceLiveData(preferences, "userUnits", "IMPERIAL"), d_2(3))

    fun getCurrentLocationConditions(): CurrentLocationConditions? {
        return preferences.getString("currentLocationConditions", null)?.let {
            // Stored JSON that fails to decode is treated as absent instead of throwing.
            runCatching { Json.decodeFromString(CurrentLocationConditions.serializer(), it) }.getOrNull()
        }
    }

    fun getUserUnits(): Units = preferences.getString("userUnits", "IMPERIAL")?.let {
        // An unknown stored name falls back to IMPERIAL, the same default the LiveData uses.
        runCatching { Units.valueOf(it) }.getOrNull()
    } ?: Units.IMPERIAL

    fun saveCurrentLocationConditions(conditions: CurrentLocationConditions?) {
        val editor = preferences.edit()
        runCatching {
            // Saving null stores the JSON literal null, which reads back as null.
            editor.putString("currentLocationConditions",
                    Json.encodeToString(CurrentLocationConditions.serializer().nullable, conditions))
        }.onSuccess {
            // Tell this app's own receivers that the stored conditions changed.
            val action = adapterFactory.actionFor(context)
            context.sendBroadcast(Intent(action).setPackage(context.packageName))
        }
        // apply runs even if encoding failed, and then there is no new value to write.
        editor.apply()
    }

    override fun getPreferences(): SharedPreferences = preferences

    companion object Factory {
        @JvmField
        val adapterFactory = WeatherUpdate(d_2(4))
    }

}
