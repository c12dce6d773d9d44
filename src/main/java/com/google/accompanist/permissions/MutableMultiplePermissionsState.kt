package com.google.accompanist.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

/**
 * State for requesting multiple permissions at a time.
 * You can use this state to access all the permissions and a list of the permissions that have
 * been denied.
 */
class MutableMultiplePermissionsState(
    val mutablePermissions: List<MutablePermissionState>
) {

    /**
     * Set and cleared by rememberMutableMultiplePermissionsState. It is null whenever that
     * composable is not composed.
     */
    var launcher: ActivityResultLauncher<Array<String>>? = null

    val allPermissions = mutablePermissions

    /**
     * Anything not Granted counts as revoked. This recomputes when any permission's status state
     * changes.
     */
    val revokedPermissions by derivedStateOf {
        allPermissions.filter { it.status != PermissionStatus.Granted }
    }

    val allPermissionsGranted by derivedStateOf {
        revokedPermissions.isEmpty()
    }

    val shouldShowRationale by derivedStateOf {
        revokedPermissions.any { (it.status as? PermissionStatus.Denied)?.shouldShowRationale == true }
    }
}
