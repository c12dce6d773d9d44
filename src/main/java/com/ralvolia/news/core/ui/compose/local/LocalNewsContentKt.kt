/*
 * Renders the local news screen: a location bar above a paged article list whose loading, error
 * and success states come from LocalNewsViewModel. LocalNewsContent collects the view model's four
 * flows, loads the first page whenever the location argument changes, and wires chip taps to
 * selectLocation and retries to refresh. LocationBar draws nothing until its state is a success,
 * then scrolls its row so the selected chip stays visible. The weather-card flag and the one-time
 * onRedirect call both wait for the article list to reach UiStateSuccess. FaqContent stacks a
 * StatusButton and two IconCards, each tied to its own callback.
 */
@file:JvmName("LocalNewsContentKt")

package com.ralvolia.news.core.ui.compose.local

import ads.R
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.core.ui.compose.util.rememberArticleCallbacks
import io.fentevan.ui.components.UiStateContent
import velreno.VelreNo
import org.koin.androidx.compose.koinViewModel

/** Shows a card with an icon and a label. */
@Composable
fun IconCard(
    icon: Int,
    text: String,
    onClick: () -> Unit
) {
    // The card is a fixed 112 by 72 dp, so the single-line label below is what keeps text from
    // overflowing it.
    Card(
        onClick = onClick,
        modifier = Modifier.width(112.dp).height(72.dp),
        shape = MaterialTheme.shapes.small
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Icon(painter = painterResource(icon), contentDescription = null)
            Text(text = text, style = MaterialTheme.typography.labelMedium, maxLines = 1)
        }
    }
}

/** Local news content composable. */
@Composable
fun LocalNewsContent(
    modifier: Modifier = Modifier,
    location: VelreNo,
    sectionName: String,
    onManageLocations: () -> Unit,
    onRedirect: (Any?, Any?) -> Unit,
    onBookmark: (Any?, Any?) -> Unit,
    onShare: (Any?, Any?) -> Unit,
    viewModel: LocalNewsViewModel = koinViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating when the screen is in the background.
    val locationItems by viewModel.locationItems.collectAsStateWithLifecycle()
    val items by viewModel.state.collectAsStateWithLifecycle()
    val weather by viewModel.weather.collectAsStateWithLifecycle()
    val selectedLocation by viewModel.selectedLocation.collectAsStateWithLifecycle()
    // rememberSaveable keeps this flag across configuration changes, so rotating the screen does
    // not send onRedirect a second time.
    var viewTracked by rememberSaveable { mutableStateOf(false) }
    // Re-runs whenever the section, list state or selection changes, but the flag stops onRedirect
    // after its first call.
    LaunchedEffect(sectionName, items, selectedLocation) {
        // The delegated property is copied into a local so the null check can smart-cast it to
        // non-null.
        val current = selectedLocation
        if (!viewTracked && items is UiStateSuccess && current != null) {
            // The flag is set before the callback runs, so a re-run of this effect cannot report
            // the view again.
            viewTracked = true
            onRedirect(sectionName, current)
        }
    }
    // Built once here and passed down, so every article row shares the same callbacks.
    val articleCallbacks = rememberArticleCallbacks("LocalNewsActivity", null)
    val adUnitId = stringResource(R.string.admob_native)
    // Plain remember, unlike viewTracked, so the flag starts as false again after recreation until
    // the effect below sets it.
    var showWeatherCard by remember { mutableStateOf(false) }
    // The card shows only while the list is a success and hides again on loading or error.
    LaunchedEffect(items) {
        showWeatherCard = items is UiStateSuccess
    }
    LaunchedEffect(location) {
        // Each new location starts again from page 1 with the default 40 items per page.
        viewModel.loadFirstPage(LocalRequest(location = location))
    }

    Column(modifier = modifier.fillMaxSize()) {
        LocationBar(
            state = locationItems,
            onManageLocations = onManageLocations,
            onSelect = { selected -> viewModel.selectLocation(selected) }
        )
        UiStateContent(
            state = items,
            modifier = Modifier.weight(1f),
            onRetry = { viewModel.refresh() }
        ) { data ->
            ArticleListContent(
                data = data,
                viewModel = viewModel,
                onRedirect = onRedirect,
                onBookmark = onBookmark,
                onShare = onShare,
                adUnitId = adUnitId,
                articleCallbacks = articleCallbacks,
                selectedLocation = selectedLocation,
                weather = weather,
                showWeatherCard = showWeatherCard
            )
        }
    }
}

/** Shows the FAQ entry. */
@Composable
fun FaqContent(
    title: String,
    body: String,
    icon: Int,
    onHide: () -> Unit,
    onHelpful: () -> Unit,
    onUnhelpful: () -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The first item hides the entry, the second and third report it as helpful or unhelpful,
        // showing the title and the body.
        item {
            StatusButton(text = title, description = body, icon = icon, onClick = onHide)
        }
        item {
            IconCard(icon = icon, text = title, onClick = onHelpful)
        }
        item {
            IconCard(icon = icon, text = body, onClick = onUnhelpful)
        }
    }
}

/** Shows the location bar. */
@Composable
internal fun LocationBar(
    state: UiState<*>,
    onManageLocations: () -> Unit,
    onSelect: (VelreNo) -> Unit
) {
    // While locations load or fail, the whole bar, including the manage button, stays hidden.
    if (state !is UiStateSuccess) {
        return
    }

    // Assumes a successful state carries LocationItemsState; any other data type makes this cast
    // throw.
    val locations = (state.data as LocationItemsState).items
    val listState = rememberLazyListState()
    // Gives the first selected chip, or -1 when none is selected.
    val selectedIndex = locations.indexOfFirst { it.selected }
    // Keeps the selected location in view.
    LaunchedEffect(selectedIndex) {
        // Skips scrolling when nothing is selected, because -1 is not a valid index.
        if (selectedIndex >= 0) {
            listState.animateScrollToItem(selectedIndex)
        }
    }

    Row(
        modifier = Modifier.padding(start = 10.dp, top = 12.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Never shows as selected; it acts as a fixed button that opens location management.
        FilterChip(
            selected = false,
            onClick = onManageLocations,
            label = { Icon(imageVector = Icons.Default.Edit, contentDescription = null) },
            colors = FilterChipDefaults.filterChipColors(
                containerColor = MaterialTheme.colorScheme.primary,
                labelColor = Color.White
            ),
            border = null
        )

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip's tap sends its location to onSelect, which LocalNewsContent forwards to
            // viewModel.selectLocation.
            items(locations) { item ->
                LocationChip(item = item, onClick = { onSelect(it.location) })
            }
        }
    }
}

/** Shows a status button. */
@Composable
fun StatusButton(
    text: String,
    description: String,
    icon: Int,
    onClick: () -> Unit
) {
    // In dark theme the card uses the surface color with an onSurface icon; in light theme it uses
    // the default card colors with a primary icon.
    val darkTheme = isSystemInDarkTheme()
    val colors = if (darkTheme) {
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    } else {
        CardDefaults.cardColors()
    }
    Card(
        onClick = onClick,
        modifier = Modifier.width(112.dp).height(72.dp),
        shape = MaterialTheme.shapes.small,
        colors = colors
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = if (darkTheme) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.primary
            )
            Text(text = text, style = MaterialTheme.typography.labelMedium, maxLines = 1)
            Text(text = description, style = MaterialTheme.typography.labelSmall, maxLines = 1)
        }
    }
}
