package com.ralvolia.feature.games

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvolia.core.ui.theme.EetTheme

/**
 * The games screen's frame: the app theme around [content]. [onStart] runs when the content
 * enters the screen; [onStop] gives the action that runs when it leaves.
 */
@Composable
fun ComposeContent(onStart: () -> Unit, onStop: () -> () -> Unit, content: @Composable () -> Unit) {
    DisposableEffect(Unit) {
        onStart()
        val stop = onStop()
        onDispose { stop() }
    }
    EetTheme {
        Surface(Modifier.fillMaxSize()) {
            content()
        }
    }
}

/**
 * The games platform's page for [propertyId] in a WebView; [onClose] runs when the page closes
 * its window.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun GamezopScreen(propertyId: String, onClose: () -> Unit) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
                webChromeClient = object : WebChromeClient() {
                    override fun onCloseWindow(window: WebView?) = onClose()
                }
                loadUrl("https://$propertyId.play.gamezop.com/")
            }
        }
    )
}
