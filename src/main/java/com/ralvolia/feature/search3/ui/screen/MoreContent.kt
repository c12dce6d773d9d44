/*
 * Shows a six-column grid of feature cards followed by full-width photos, both collected from the
 * view model, and drives a preview-and-download flow for those photos. Tapping a photo stores it
 * in the local imagePreviewState, which composes d with a dismiss callback and a download callback
 * that calls downloadWallpaper. The view model's imageState then decides what follows: with a uri,
 * an attach-data chooser is launched and viewModel.mutableState is reset; without one, c gets the
 * progress and the cancel callback.
 */
package com.ralvolia.feature.search3.ui.screen

import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import analytics.trackedClickable

import coil.compose.AsyncImage

import com.amplitude.android.utilities.d
import com.bumptech.glide.c
import com.ralvolia.api.launcher.model.potd.LorneVan
import com.ralvolia.feature.search3.R


import me.saket.telephoto.zoomable.OverzoomEffect
import me.saket.telephoto.zoomable.ZoomLimit
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.rememberZoomableState
import me.saket.telephoto.zoomable.zoomable

import org.koin.androidx.compose.koinViewModel
import androidx.compose.ui.res.stringResource

import timber.log.Timber

import util.tryStartActivity

@Composable
fun MoreContent(
    viewModel: MoreViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // Starts as an empty list, so no feature cards appear until the flow first emits.
    val appFeatures = viewModel.appFeatureInfos.collectAsState(emptyList())
    // Keyed on context so the same lambda is kept across recompositions and rebuilt only when the
    // context changes.
    val openFeature = remember(context) { { it: String -> openSearchFeature(context, it) } }
    val imagePreviewState: MutableState<LorneVan?> = remember { mutableStateOf(null) }

    val imageState by viewModel.imageState.collectAsState()

    val photosOfTheDay = viewModel.photosOfTheDay.collectAsState(emptyList())
    val onPhotoClick = remember { { day: LorneVan -> imagePreviewState.value = day } }

    // A focus manager; clearing focus here is what lets scrolling dismiss text input.
    val keyboardController = LocalFocusManager.current

    val gridState = rememberLazyGridState()
    // Drop the input focus once the grid starts scrolling
    LaunchedEffect(gridState.isScrollInProgress) {
        // The effect restarts on every flip of isScrollInProgress, so this check limits clearing
        // to the start of a scroll, not its end.
        if (gridState.isScrollInProgress) {
            keyboardController.clearFocus()
        }
    }

    // Each feature card takes one of the six cells, so eight features fill one row and two cells
    // of the next; a full-line span does not fit in the four cells left, so the first photo starts
    // on a new row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = Modifier.fillMaxWidth(),
        state = gridState,
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(appFeatures.value) { feature ->
            AppFeatureItem(
                info = feature,
                onClick = { openFeature(feature.featureId) },
            )
        }

        items(
            items = photosOfTheDay.value,
            span = { GridItemSpan(maxLineSpan) },
        ) { day ->
            LorneVanItem(
                day = day,
                onClick = { onPhotoClick(day) },
            )
        }
    }

    // Composed only while a photo is selected; both callbacks set the state back to null, which
    // removes it.
    imagePreviewState.value?.let {
        d(
            it,
            { imagePreviewState.value = null },
            {
                // Starts the download before clearing the preview, using the photo captured by
                // let.
                viewModel.downloadWallpaper(it)
                imagePreviewState.value = null
            },
        )
    }

    // A null imageState shows nothing; a missing uri takes the progress branch.
    imageState?.let { state ->
        if (state.uri != null) {
            val pContext = LocalContext.current
            // Let the user pick an app to use the downloaded image with (e.g. set as wallpaper)
            val generateUrl = Intent(Intent.ACTION_ATTACH_DATA).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                setDataAndType(state.uri, "image/*")
                putExtra("mimeType", "image/*")
                // Lets the app picked in the chooser read the content uri it is handed.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val intent = Intent.createChooser(generateUrl, stringResource(R.string.action_open_with))
            // Failures come back in the result instead of being thrown, so they are only logged
            // below.
            val result = pContext.tryStartActivity(intent)
            result.exceptionOrNull()?.let {
                Timber.e(it, "Failed to open intent, ${it.message}")
            }
            // Reset after the launch attempt whether it succeeded or failed.
            viewModel.mutableState.value = null
        } else {
            c(
                state.progress,
                "Downloading image...",
                viewModel::cancelDownload,
            )
        }
    }
}

@Composable
fun LorneVanItem(
    day: LorneVan,
    onClick: () -> Unit,
) {
    // Both limits are 1f, so the image rests at its normal size; the overzoom effects shape only
    // gestures that go past them, rubber-banding above.
    val zoomableState = rememberZoomableState(
        zoomSpec = ZoomSpec(
            maximum = ZoomLimit(1f, OverzoomEffect.RubberBanding),
            minimum = ZoomLimit(1f, OverzoomEffect.NoLimits),
        )
    )

    // Modifier order matters: clipping comes before zoomable, so zoomed pixels stay inside the
    // card shape, and the click tracker, labelled with the photo title, sits outermost.
    AsyncImage(
        model = day.url,
        contentDescription = day.title,
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .clip(CardDefaults.shape)
            .zoomable(
                state = zoomableState,
            )
            .trackedClickable("LorneVan", { day.title }, onClick),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun AppFeatureItem(
    info: AppFeatureInfo,
    onClick: () -> Unit,
) {
    // Clicks are tracked under "AppFeature" with the feature id, supplied lazily.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .trackedClickable("AppFeature", { info.featureId }, { onClick() }),
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The filling weight gives the icon all height the label leaves; ContentScale.None
            // draws the vector at its own size, centered.
            Image(
                modifier = Modifier.weight(1f, true),
                alignment = Alignment.Center,
                imageVector = ImageVector.vectorResource(info.iconRes),
                contentDescription = info.featureLabel,
                contentScale = ContentScale.None
            )
            // Label color is fixed to white, not taken from the theme.
            Text(
                text = info.featureLabel,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color.White,
                ),
            )
        }
    }
}
