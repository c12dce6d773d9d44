package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ralvolia.core.analytics.AnalyticsManager

/** Composable screens that report their views. */
object ScreenContainer {

    /** Shows [content] and logs a view of the screen [screenName] when it first shows. */
    @Composable
    fun TrackedScreen(screenName: String, content: @Composable () -> Unit) {
        LaunchedEffect(screenName) {
            AnalyticsManager.logScreenSimple(screenName)
        }
        content()
    }
}
