/*
 * Holds reusable composable lambdas as top-level values: the body of the View More button, an OK
 * label for text buttons, and two ad-banner list items. The RowScope values fill a button's
 * content slot, and the LazyItemScope values serve as lazy-list items. JvmName sets the Java class
 * name that holds these values.
 */
@file:JvmName("WeatherViewMoreContent")

package com.ralvolia.feature.weather.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import com.ralvolia.feature.weather.R
import java.util.Locale

// Centered label with a trailing icon at the end of the button
val weatherViewMoreButtonContent: @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The inner Box and the icon are both children of the outer Box, so they overlap. The
        // label centers across the full width, and the icon does not push it off center.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Locale.ROOT makes the uppercasing the same whatever the device locale is.
            Text(
                text = stringResource(R.string.feature_weather_view_more).uppercase(Locale.ROOT)
            )
        }
        // The auto-mirrored arrow flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null
        )
    }
}

/**
 * Shows the platform's built-in OK string in the primary color.
 */
val weatherViewMoreTextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(android.R.string.ok),
        color = MaterialTheme.colorScheme.primary
    )
}

/**
 * Passes the admob_banner and feature_weather_view_more strings and two nulls to BannerAd, with
 * bottom padding only.
 */
val weatherAdBannerItem: @Composable LazyItemScope.() -> Unit = {
    BannerAd(
        Modifier.padding(bottom = 16.dp),
        stringResource(R.string.admob_banner),
        stringResource(R.string.feature_weather_view_more),
        null,
        null
    )
}

/**
 * Matches weatherAdBannerItem but adds 16dp of padding at the start and end.
 */
val weatherPaddedAdBannerItem: @Composable LazyItemScope.() -> Unit = {
    BannerAd(
        Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        stringResource(R.string.admob_banner),
        stringResource(R.string.feature_weather_view_more),
        null,
        null
    )
}
