/*
 * Hosts the hourly detail screen, a Scaffold with a back arrow in the top app bar and
 * HourlyLazyContent in its body. The selected hour is created here and handed down. This way the
 * strip and the detail card below it share one state that outlives their recompositions.
 */
@file:JvmName("WeatherTopBar")

package com.ralvolia.feature.weather.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

/**
 * Screen with a back-navigation top bar and the hourly forecast list.
 * [selectedHour] starts at the first [OneCall.Hourly] item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WeatherTopBar(
    oneCall : OneCall,
    units: Units,
    onBackPress: () -> Unit
) {
    // remember has no key, so the selection is not reset when a new oneCall arrives. first()
    // throws NoSuchElementException if hourly is empty.
    val selectedHour = remember {
        mutableStateOf(oneCall.hourly.first())
    }

    // HourlyLazyContent applies the Scaffold's paddingValues, so the list starts below the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBackPress()
                        }
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        HourlyLazyContent(paddingValues, oneCall, units, selectedHour)
    }
}
