package app.launcher

import androidx.activity.ComponentActivity
import app.analytics.Analytics
import app.util.isDefaultLauncher
import com.amplitude.android.utilities.f_2

/**
 * Fills the properties of a default launcher event.
 * Kind 0: screen_name, start_count and user_age_in_days.
 * Kind 1: start_from and the incremented start_count.
 * Any other kind: start_from, start_count, is_launcher_default and package_name.
 */
class StartEventProperties(
    private val activity: ComponentActivity,
    private val requester: DefaultLauncherRequester,
    private val kind: Int
) : (MutableMap<String, Any?>) -> Unit {
    /**
     * Writes into the caller's map and overwrites any key already present.
     */
    override  fun invoke(properties: MutableMap<String, Any?>) {
        when (kind) {
            0 -> {
                properties["screen_name"] = f_2.E(activity)
                properties["start_count"] = requester.startCount
                properties["user_age_in_days"] = Analytics.getInstance(activity).userAge ?: 0L
            }
            1 -> {
                properties["start_from"] = f_2.E(activity)
                // Only kind 1 changes state: the requester's start count is incremented before it
                // is recorded, so each shown dialog counts once.
                properties["start_count"] = ++requester.startCount
            }
            else -> {
                properties["start_from"] = f_2.E(activity)
                properties["start_count"] = requester.startCount
                properties["is_launcher_default"] = activity.isDefaultLauncher()
                properties["package_name"] = activity.packageName
            }
        }
    }
}
