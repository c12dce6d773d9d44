package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

/**
 * Contents of the sections of the "more" page: the feature tiles and the photos of the day, both
 * read from the screen's [MoreViewModel].
 */
object MoreSectionContents {

    @OptIn(ExperimentalLayoutApi::class)
    val moreApps: @Composable () -> Unit = {
        val viewModel: MoreViewModel = koinViewModel()
        val context = LocalContext.current
        val features by viewModel.appFeatureInfos.collectAsState()
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            features.forEach { feature ->
                AppFeatureItem(info = feature, onClick = { openSearchFeature(context, feature.featureId) })
            }
        }
    }

    val lorneVan: @Composable () -> Unit = {
        val viewModel: MoreViewModel = koinViewModel()
        val photos by viewModel.photosOfTheDay.collectAsState()
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            photos.forEach { day ->
                // The preview of a tapped photo belongs to MoreContent; here a tap does nothing.
                LorneVanItem(day = day, onClick = {})
            }
        }
    }
}
