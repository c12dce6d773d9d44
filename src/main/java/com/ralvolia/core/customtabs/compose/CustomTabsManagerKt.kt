/*
 * Binds to the default Custom Tabs service, warms it, opens a session, hints the given URLs as
 * likely launches and reports the session, or a failure, through onSessionReady. The remembered
 * connection and the bound flag are shared between the bind step and the dispose step, so only a
 * connection that was actually bound gets unbound.
 */
@file:JvmName("CustomTabsManagerKt")

package com.ralvolia.core.customtabs.compose

import android.content.ComponentName
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import timber.log.Timber

@Composable
fun CustomTabsManager(
    urls: List<String>,
    onSessionReady: (Result<CustomTabsSession>) -> Unit
) {
    val localContext = LocalContext.current
    // Remembered so that the same connection object is passed both to bind and later to
    // unbindService.
    val connection = remember {
        object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                client.warmup(0L)
                // A null session from newSession(null) is reported as a failure instead of being
                // dropped.
                client.newSession(null)?.let { session ->
                    urls.forEach { session.mayLaunchUrl(Uri.parse(it), null, null) }
                    onSessionReady(Result.success(session))
                } ?: onSessionReady(Result.failure(RuntimeException("failed to create new session")))
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                /*no-op*/
            }
        }
    }

    // Set once a bind succeeds, so dispose unbinds only a connection that was bound.
    val bound = remember { booleanArrayOf(false) }

    // Keyed on urls, so a new list runs the bind again with the same connection.
    LaunchedEffect(urls) {
        val result = runCatching {
            CustomTabsClient.bindCustomTabsService(localContext, CustomTabsClient.getPackageName(localContext, null), connection)
        }
        // A false result from bindCustomTabsService sets no flag and reports nothing to
        // onSessionReady.
        if (result.getOrNull() == true) bound[0] = true
        // Only a thrown exception reaches the callback here, as a failure with a fixed message;
        // the cause is only logged.
        result.exceptionOrNull()?.let {
            Timber.e(it, "failed to bind custom tabs service, ${it.message}")
            onSessionReady.invoke(Result.failure(RuntimeException("failed to bind service")))
        }
    }

    // Keyed on Unit, so it runs once and unbinds when the composable leaves composition.
    DisposableEffect(Unit) {
        onDispose { if (bound[0]) localContext.unbindService(connection) }
    }
}
