/*
 * Keeps Compose state for a set of runtime permissions in step with the system. The
 * multiple-permissions function finds the hosting Activity, wraps each name in its own state, adds
 * a lifecycle observer that re-reads every status, and registers a multiple-permissions launcher
 * whose result refreshes the matching entries before the caller's callback runs. The launcher is
 * set on the returned state only while it is composed.
 */
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun PermissionsLifecycleCheckerEffect(
    permissions: List<MutablePermissionState>,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // Refreshes the status of every permission whenever the given lifecycle event fires
    val resumedState = remember(permissions) {
        LifecycleEventObserver { _, event ->
            if (event == lifecycleEvent) {
                permissions.forEach { it.refreshStatus() }
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both, so a new lifecycle owner or a new permissions list removes the old observer
    // before adding the new one, and nothing refreshes after leaving composition.
    DisposableEffect(lifecycle, resumedState) {
        lifecycle.addObserver(resumedState)
        onDispose {
            lifecycle.removeObserver(resumedState)
        }
    }
}

@Composable
fun rememberMutableMultiplePermissionsState(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit
): MutableMultiplePermissionsState {
    val context = LocalContext.current
    // Walk through the wrapped contexts until the hosting Activity is found
    val activity = run {
        var currentContext: Context = context
        // For example, a theme wrapper around an Activity unwraps once and returns it, while an
        // Application context reaches a base that is no ContextWrapper, so the loop ends and the
        // call throws.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                return@run currentContext
            }
            currentContext = currentContext.baseContext
        }
        throw IllegalStateException("Permissions should be called in the context of an Activity")
    }

    // Rebuilt only when the permissions list changes; context and activity are captured at that
    // moment rather than used as keys.
    val mutablePermissions = remember(permissions) {
        permissions.map { MutablePermissionState(it, context, activity) }
    }
    for (permissionState in mutablePermissions) {
        // Keying by name keeps each launcher tied to its permission if the list is reordered, and
        // its result only refreshes that one state.
        key(permissionState.permission) {
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission(),
                remember(permissionState) {
                    { _: Boolean -> permissionState.refreshStatus() }
                }
            )
            DisposableEffect(launcher) {
                onDispose { }
            }
        }
    }

    PermissionsLifecycleCheckerEffect(mutablePermissions)

    val multiplePermissionsState = remember(permissions) {
        MutableMultiplePermissionsState(mutablePermissions)
    }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        remember(multiplePermissionsState, onPermissionsResult) {
            { permissionsResult: Map<String, Boolean> ->
                for (permission in permissionsResult.keys) {
                    // Only names present in the result are refreshed, and a name not in the list
                    // is skipped; the caller's callback runs afterwards, so it sees the new
                    // statuses.
                    multiplePermissionsState.mutablePermissions
                        .firstOrNull { it.permission == permission }
                        ?.refreshStatus()
                }
                onPermissionsResult(permissionsResult)
            }
        }
    )
    DisposableEffect(multiplePermissionsState, launcher) {
        multiplePermissionsState.launcher = launcher
        onDispose {
            multiplePermissionsState.launcher = null
        }
    }
    return multiplePermissionsState
}
