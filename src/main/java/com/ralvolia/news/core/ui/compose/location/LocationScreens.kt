/*
 * Lays out three location screens on top of their view models. LocationSearchContent sends the
 * query field's text to LocationSearchViewModel and lists the places of its success state. On a
 * star tap it writes or deletes through the view model's repository on an IO coroutine.
 * ManageLocationsScreen lists the saved places from its view model's state, and a tapped place
 * either goes back to the previous screen or opens in preview. PreviewLocationScreen loads the
 * place's articles when shown and matches the place by display name against the saved ones to draw
 * its star.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import app.resources.StringIds
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.news.core.ui.navigation.navigateToPreviewLocation
import io.fentevan.ui.components.UiStateContent
import io.fentevan.ui.components.article.ArticleCard
import com.ralvolia.news.core.ui.compose.util.rememberArticleCallbacks
import org.koin.androidx.compose.koinViewModel
import velreno.VelreNo

/**
 * The location search: the query field above the places found for it; a tap on a place hands it
 * to [onLocationSelected], its star saves or removes it.
 */
@Composable
fun LocationSearchContent(
    modifier: Modifier,
    onLocationSelected: (VelreNo) -> Unit,
    viewModel: LocationSearchViewModel? = null,
) {
    // Uses the view model passed in when there is one, otherwise one from Koin.
    val searchViewModel = viewModel ?: koinViewModel<LocationSearchViewModel>()
    val query by searchViewModel.query.collectAsStateWithLifecycle()
    val state by searchViewModel.state.collectAsStateWithLifecycle()
    val saved by searchViewModel.savedLocations.collectAsStateWithLifecycle()
    Column(modifier.fillMaxSize()) {
        // Each edit goes to validateQueryInput. The field shows whatever query the view model
        // holds afterwards.
        TextField(
            value = query,
            onValueChange = searchViewModel::validateQueryInput,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { LocationComposables.searchHint(currentComposer, 0) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Clearing sends an empty query down the same path as typing. The clear button
                    // shows only while the query is non-empty.
                    IconButton(onClick = { searchViewModel.validateQueryInput("") }) {
                        LocationComposables.clearIcon(currentComposer, 0)
                    }
                }
            },
            singleLine = true,
        )
        // Only a success state whose data is a map yields places, and any other state or data
        // gives an empty list. The map's values are listed in the map's own order, and its keys
        // are dropped.
        @Suppress("UNCHECKED_CAST")
        val places = ((state as? UiStateSuccess<*>)?.data as? Map<String, VelreNo>).orEmpty().values.toList()
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by display name.
            items(places, key = { it.displayName }) { place ->
                val savedPlace = saved.firstOrNull { it.displayName == place.displayName }
                // A row tap hands the place to the caller, and the trailing lambda is the star's
                // action.
                RecentLocationItem(place, savedPlace != null, { onLocationSelected(place) }) {
                    // The star deletes the saved record that matched, not the search result, or
                    // inserts the place when none matched. The write is launched on IO and not
                    // awaited, so the star changes only once savedLocations emits again.
                    val repository = searchViewModel.repository
                    searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                        if (savedPlace != null) repository.deleteLocation(savedPlace) else repository.insertLocation(place)
                    }
                }
            }
        }
    }
}

/**
 * The saved locations: a row leading to the location search, then each saved place with its
 * remove button. A tap on a place returns it to the screen that asked ([forResult], as the
 * "selected_location" result) or else previews it.
 */
@Composable
fun ManageLocationsScreen(
    modifier: Modifier,
    forResult: Boolean,
    navController: NavHostController,
    viewModel: ManageLocationsViewModel = koinViewModel(),
) {
    // Only a success state holding State data gives saved places. Loading, error or other data
    // leave the list empty.
    val state by viewModel._state2.collectAsStateWithLifecycle()
    val saved = ((state as? UiStateSuccess<*>)?.data as? State)?.savedLocations.orEmpty()
    LazyColumn(modifier.fillMaxSize()) {
        // The search entry always comes first and opens the location search.
        item(key = "search") {
            Box(Modifier.clickable { navController.navigate("news_location_search") }) {
                LocationComposables.searchRow(currentComposer, 0)
            }
        }
        // The favorites title is always shown, and the empty text follows it only when nothing is
        // saved.
        item(key = "favorites") { LocationSectionItems.favoriteSection(this, currentComposer, 0) }
        if (saved.isEmpty()) item(key = "empty") { LocationSectionItems.emptyFollowing(this, currentComposer, 0) }
        // Saved places are keyed by their coordinates, e.g. "51.5,-0.12".
        items(saved, key = { "${it.latitude},${it.longitude}" }) { location ->
            CurrentLocationItem(
                location,
                onClick = {
                    if (forResult) {
                        // The result is written to the previous entry before popping, so it is
                        // there when that screen resumes. With no previous entry nothing is
                        // written, but the pop still runs.
                        navController.previousBackStackEntry?.savedStateHandle?.set("selected_location", location)
                        navController.popBackStack()
                    } else {
                        navController.navigateToPreviewLocation(location)
                    }
                },
                onRemove = remember(location) { RemoveLocationAction(viewModel, location, "ManageLocations") },
            )
        }
    }
}

/**
 * A place not (yet) saved: its local articles, with a star in the header that saves the place or
 * removes the saved one.
 */
@Composable
fun PreviewLocationScreen(
    modifier: Modifier,
    location: VelreNo,
    articlesViewModel: PreviewArticlesViewModel = koinViewModel(),
    locationViewModel: PreviewLocationViewModel = koinViewModel(),
) {
    val articles by articlesViewModel._articles2.collectAsStateWithLifecycle()
    val saved by locationViewModel._locations2.collectAsStateWithLifecycle()
    // Saved state is matched by display name, as in the search list.
    val savedLocation = saved.firstOrNull { it.displayName == location.displayName }
    val callbacks = rememberArticleCallbacks("PreviewLocationActivity")
    // Articles load when the screen first shows, and again only when the display name changes.
    LaunchedEffect(location.displayName) { articlesViewModel.loadArticles(location) }
    Column(modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(location.displayName, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // The action is rebuilt each composition from the current saved state, so a tap acts
            // on the latest match.
            IconButton(onClick = ToggleSavedLocationAction(savedLocation != null, savedLocation, locationViewModel, location)) {
                Icon(if (savedLocation != null) Icons.Filled.Star else Icons.Outlined.StarBorder, contentDescription = null)
            }
        }
        // The articles state is cast to a state of article lists, and the content lambda receives
        // that list.
        @Suppress("UNCHECKED_CAST")
        UiStateContent(articles as com.ralvolia.core.ui.state.UiState<List<app.article.model.Article>>, Modifier.weight(1f)) { list ->
            LazyColumn(Modifier.fillMaxSize()) {
                // Articles are keyed by link.
                items(list, key = { it.link }) { ArticleCard(it, callbacks) }
            }
        }
    }
}
