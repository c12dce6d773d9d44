/*
 * Provides shared Compose pieces for the search screens' empty, loading and error states, plus a
 * back handler that needs two presses to exit. NoNetworkErrorState works with
 * NetworkStateCallback: it registers a callback that writes fresh NetworkState snapshots into
 * Compose state. Each new snapshot that reports a connection triggers the caller's refresh. The
 * callback builds those snapshots with getNetworkState, which reads the active network's
 * capabilities.
 */
@file:JvmName("ErrorStateKt")

package com.ralvolia.feature.search3.ui.util

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.res.FeatureSearchStrings
import app.search.strings.ErrorStateStrings
import app.system.getConnectivityManager

@Composable
fun BackPressHandler(enabled: Boolean) {
    val context = LocalContext.current
    // Holds the time of the last recorded press in milliseconds. Because it starts at 0, the first
    // press can never count as the second one.
    val lastBackPress = remember { mutableLongStateOf(0L) }

    // The lambda is rebuilt only when the context changes, and the press time lives in separate
    // remembered state, so it survives a rebuild. If the context is not an Activity, a second
    // press does nothing.
    val onBack: () -> Unit = remember(context) {
        {
            // A second press shortly after the first one closes the screen
            if (lastBackPress.longValue + 3000L > System.currentTimeMillis()) {
                (context as? Activity)?.finish()
            } else {
                // For example, a press at 10000 records 10000. A press at 12000 then sees 13000 >
                // 12000 and finishes the Activity, while a press at 14000 fails the test and
                // becomes the new first press.
                lastBackPress.longValue = System.currentTimeMillis()
            }
        }
    }

    // While enabled is false, the default system back behaviour is left untouched.
    BackHandler(enabled = enabled, onBack = onBack)
}
@Composable
fun EmptyMessage(text: String = stringResource(ErrorStateStrings.feature_search2_empty_no_content)) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Uses the same centred layout as EmptyMessage, with a button under the text that calls onRefresh.
 */
@Composable
fun MessageWithRefresh(text: String = stringResource(FeatureSearchStrings.toast_service_unavailable), onRefresh: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
            TextButton(onClick = onRefresh) {
                Text("")
            }
        }
    }
}

@Composable
fun LoadingIndicator() {
    CircularProgressIndicator()
}

@Composable
fun NoNetworkErrorState(onRefresh: () -> Unit) {
    val context = LocalContext.current
    val manager = context.getConnectivityManager()
    // Starts with every flag false, so nothing is refreshed until the callback reports a connected
    // network.
    val networkState = remember { mutableStateOf(NetworkState(false, false, false, false)) }

    // Keyed on context, so the callback is unregistered when this composable leaves or the context
    // changes, and is then registered again for the new context.
    DisposableEffect(context) {
        // The callback writes each snapshot into networkState, which recomposes this function with
        // the new value.
        val callback = NetworkStateCallback(manager, networkState)
        manager.registerNetworkCallback(
            NetworkRequest.Builder().build(), callback
        )
        onDispose {
            manager.unregisterNetworkCallback(callback)
        }
    }

    val state = networkState.value
    // Reruns whenever a new snapshot is not equal to the previous key, so onRefresh can fire more
    // than once while the device stays connected.
    LaunchedEffect(state) {
        if (state.isConnected) {
            onRefresh()
        }
    }
    // The refresh button stays available, so the user can retry by hand even while offline.
    MessageWithRefresh(stringResource(FeatureSearchStrings.toast_network_unavailable),onRefresh)
}

fun getNetworkState(manager: ConnectivityManager): NetworkState {
    // With no active network the capabilities are null, which makes every flag below false except
    // isMetered.
    val network = manager.activeNetwork
    val currentNetwork = if (network != null) manager.getNetworkCapabilities(network) else null
    val isConnected =
        currentNetwork != null && currentNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    val isWifi =
        currentNetwork != null && currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    val isCellular =
        currentNetwork != null && currentNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    // True unless the capabilities report not-metered, so a missing or unknown network counts as
    // metered.
    val isMetered =
        currentNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true
    return NetworkState(isConnected, isWifi, isCellular, isMetered)
}
