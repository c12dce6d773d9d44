/*
 * Builds the Compose UI for one forecast tab, choosing the hourly or the daily forecast by
 * comparing the tab title. Each public composable wraps the one before it in one more layer, so
 * ContentWithAds gives the full stack and calling an inner one leaves out the outer layers.
 */
package com.ralvolia.feature.weather.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.amplitude.android.utilities.f_2
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import androidx.compose.runtime.currentComposer
import com.ralvolia.core.ads.compose.LocalAds
import screen.ScreenContent
import com.ralvolia.core.ui.theme.AppTheme

class WeatherViewMoreContent(
    private val tabTitle: String,
    private val oneCall: OneCall,
    private val units: Units,
    private val activity: EetWeatherMoreActivity
) {
    // Shows the hourly or the daily forecast, depending on the tab title
    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Any title other than exactly "Hourly Forecast", with the same case and spacing,
            // falls through to the daily view.
            if (tabTitle == "Hourly Forecast") {
                ScreenContent("weather_view_more_hourly") {
                    // The call's result is invoked with the current composer; the fourth argument
                    // is the only difference between the branches: 0 for hourly, 1 for daily.
                    OneCallContent(oneCall, units, activity, 0).invoke(currentComposer, 0)
                }
            } else {
                ScreenContent("weather_view_more_daily") {
                    OneCallContent(oneCall, units, activity, 1).invoke(currentComposer, 0)
                }
            }
        }
    }

    @Composable
    fun ContentWithTheme() {
        AppTheme {
            Content()
        }
    }

    @Composable
    fun ContentWithTitle() {
        ScreenContent(f_2.E(activity)) {
            ContentWithTheme()
        }
    }

    /**
     * Nesting order is ads, then title, then theme, then content, so everything inside can read
     * LocalAds from the activity.
     */
    @Composable
    fun ContentWithAds() {
        CompositionLocalProvider(LocalAds provides activity.adLoader) {
            ContentWithTitle()
        }
    }
}
