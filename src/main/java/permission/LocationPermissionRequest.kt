package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import timber.log.Timber

/**
 * Location permission prompt of a screen. The result launcher is registered on [activity] at
 * construction, so this must be created before the activity is started. [onGranted] runs when
 * the user grants at least one of the requested permissions.
 */
class LocationPermissionRequest(
    activity: ComponentActivity,
    /** Screen the prompt is shown from, reported with the prompt events. */
    val startFrom: String?,
    onGranted: () -> Unit,
) {
    /** When the system dialog was last opened, in epoch milliseconds; 0 before the first prompt. */
    var lastPromptTime: Long = 0L

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            Timber.d("location permission result: $results")
            if (results.values.any { it }) onGranted()
        }
}
