package com.ralvolia.core.customtabs.compose

import android.content.ComponentName
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.service.i_2
import app.service.p_2
import app.service.q_2
import timber.log.Timber

@Composable
fun CustomTabsManager(
    urls: List<String>,
    onSessionReady: (Result<q_2>) -> Unit
) {
    val localContext = LocalContext.current
    // remember keeps a single connection object across recompositions, so the instance bound below
    // is the same one unbound on dispose.
    val connection = remember {
        object : p_2() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: i_2
            ) {
                client.d()
                // A null session from c(null) is reported as a failure instead of being dropped.
                client.c(null)?.let { session ->
                    urls.forEach { session.a(Uri.parse(it)) }
                    onSessionReady(Result.success(session))
                } ?: onSessionReady(Result.failure(RuntimeException("failed to create new session")))
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                /*no-op*/
            }
        }
    }

    // Keyed on urls, so a new list binds again with the same connection.
    LaunchedEffect(urls) {
        val result = runCatching {
            i_2.a(localContext, i_2.b(localContext), connection)
        }
        // Only bind errors are reported here; success is reported from
        // onCustomTabsServiceConnected.
        result.exceptionOrNull()?.let {
            Timber.e(it, "failed to bind custom tabs service, ${it.message}")
            onSessionReady.invoke(Result.failure(RuntimeException("failed to bind service")))
        }
    }

    // Keyed on Unit, so unbinding happens once when this leaves composition, not on each urls
    // change.
    DisposableEffect(Unit) {
        onDispose { localContext.unbindService(connection) }
    }
}
