package locations

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * The device's newest location fix: those the location worker and receiver save, and the last
 * known fixes the platform's location service keeps.
 */
object LocationStore {
    @Volatile
    private var saved: Location? = null

    /** Keeps [location] unless the one kept is newer. */
    @Synchronized
    fun save(location: Location) {
        if (saved.let { it == null || location.time >= it.time }) saved = location
    }

    /** The newest fix of those saved and the platform's enabled providers; null when there is none. */
    @SuppressLint("MissingPermission")
    fun lastLocation(context: Context): Location? {
        val manager = context.getSystemService(LocationManager::class.java)
        val platform = manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }.orEmpty()
        return (platform + listOfNotNull(saved)).maxByOrNull { it.time }
    }
}
