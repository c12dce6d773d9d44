package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Verifies if the [permission] has been granted or not.
 * You can use this state to interact with a specific permission and act according to its state.
 */
class MutablePermissionState(
    val permission: String,
    val context: Context,
    val activity: Activity
) {

    /**
     * Computed once at construction. After that it changes only through refreshStatus, and as
     * snapshot state it notifies its readers.
     */
    var status: PermissionStatus by mutableStateOf(
        computePermissionStatus()
    )
        private set

    /**
     * Checks whether [permission] is granted and, if not, whether a rationale should be shown
     */
    fun computePermissionStatus(): PermissionStatus {
        val hasPermission =
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED

        return if (hasPermission) {
            PermissionStatus.Granted
        } else {
            // The rationale is queried only when the permission is missing. Granted carries no
            // rationale flag.
            PermissionStatus.Denied(
                shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permission
                )
            )
        }
    }

    /**
     * Refresh the permission status
     */
    fun refreshStatus() {
        status = computePermissionStatus()
    }
}
