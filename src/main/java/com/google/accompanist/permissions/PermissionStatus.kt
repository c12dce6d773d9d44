package com.google.accompanist.permissions

/** Whether a permission is granted; a denied one tells whether a rationale should be shown. */
sealed interface PermissionStatus {
    data object Granted : PermissionStatus

    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}
