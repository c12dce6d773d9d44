/*
 * Builds the local news tab and its local article list. LocalNewsScreen settles on a location
 * through LocalNewsViewModel: the route's location, else the value of its picked holder, is passed
 * to selectLocation, and with neither and nothing selected it calls autoLocate. It then shows the
 * selected location, else the default one, through LocalWeather above LocalNewsContent. With no
 * location at all it shows only a search row. ArticleListContent keeps the Article entries of its
 * data and lays them out in a paginated column tied to the view model.
 */
package com.ralvolia.news.core.ui.compose.local

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.article.model.Article
import com.ralvolia.api.weather.model.Current
import com.amplitude.android.utilities.f_2
import com.ralvolia.feature.weather.ui.EetWeatherActivity
import com.ralvolia.news.core.ui.compose.location.LocationComposables
import com.ralvolia.news.core.ui.navigation.LocationBundleWriter
import com.ralvolia.news.core.ui.navigation.OpenMapLinkAction
import com.ralvolia.news.core.ui.navigation.navigateToManageLocations
import com.ralvolia.news.core.ui.navigation.syncSelectedLocation
import io.fentevan.ui.components.PaginatedLazyColumn
import io.fentevan.ui.components.article.AdPlacement
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleCard
import io.fentevan.ui.components.article.articlesWithAds
import org.koin.androidx.compose.koinViewModel
import velreno.VelreNo

/**
 * The local news tab: the location a route hands over ([location]), else the one chosen on the
 * manage-locations screen, else the device's. Its services (weather, crime map, traffic; the one
 * named [serviceId] opens once) sit above its local articles. With no location at all, a row
 * leads to the location search.
 */
@Composable
fun LocalNewsScreen(
    modifier: Modifier,
    location: VelreNo?,
    serviceId: String?,
    navController: NavHostController,
    viewModel: LocalNewsViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // Both flows are collected with the lifecycle, so updates pause while the screen is stopped.
    val selected by viewModel.selectedLocation.collectAsStateWithLifecycle()
    val default by viewModel.defaultLocation.collectAsStateWithLifecycle()
    // Starts empty. syncSelectedLocation is given this holder, and any change of its value
    // relaunches the effect below.
    val picked = remember { mutableStateOf<VelreNo?>(null) }
    // Keyed on Unit, so it launches once while the screen stays in composition.
    LaunchedEffect(Unit) { syncSelectedLocation(navController, picked) }
    // Reruns whenever the route location or the picked value changes.
    LaunchedEffect(location, picked.value) {
        // The route location wins over picked: with both set, only the route's location is
        // selected.
        val chosen = location ?: picked.value
        // With neither, autoLocate runs only if nothing is selected yet (selected as read in this
        // composition), so an existing choice is kept.
        if (chosen != null) viewModel.selectLocation(chosen) else if (selected == null) viewModel.autoLocate()
    }
    // The selected location wins over the default. For example, with only a default set the
    // default is shown until the view model selects another.
    val active = selected ?: default
    // With no location, the whole area is one tappable search row, and the return skips the header
    // and the articles.
    if (active == null) {
        Box(modifier.fillMaxSize().clickable { navController.navigate("news_location_search") }) {
            LocationComposables.searchRow(currentComposer, 0)
        }
        return
    }
    // This one starter is shared by the crime map and traffic links. Each tap builds a new
    // OpenMapLinkAction around it.
    val launch = { intent: Intent -> context.startActivity(intent) }
    Column(modifier.fillMaxSize()) {
        // Gets the resolved location, which is never null here, and passes serviceId through so
        // that a service can open on arrival.
        LocalWeather(
            modifier = Modifier,
            location = active,
            locationName = active.displayName,
            onBack = { navController.popBackStack() },
            onWeatherClick = { lat, lon ->
                context.startActivity(f_2.r(EetWeatherActivity::class, context, LocationBundleWriter(lat, lon)))
            },
            onCrimeMapClick = { lat, lon -> OpenMapLinkAction(launch, 0).invoke(lat, lon) },
            onTrafficClick = { lat, lon -> OpenMapLinkAction(launch, 1).invoke(lat, lon) },
            initialServiceId = serviceId,
        )
        // weight(1f) gives the articles all the height left under the header. It shares this
        // screen's view model.
        LocalNewsContent(
            modifier = Modifier.weight(1f),
            location = active,
            sectionName = "local_news",
            onManageLocations = { navController.navigateToManageLocations(true) },
            onRedirect = { _, _ -> },
            onBookmark = { _, _ -> },
            onShare = { _, _ -> },
            viewModel = viewModel,
        )
    }
}

/** The local articles of [data] (ads among them), or the empty line when there are none. */
@Composable
internal fun ArticleListContent(
    data: List<Any?>,
    viewModel: LocalNewsViewModel,
    onRedirect: (Any?, Any?) -> Unit,
    onBookmark: (Any?, Any?) -> Unit,
    onShare: (Any?, Any?) -> Unit,
    adUnitId: String,
    articleCallbacks: ArticleCallbacks,
    selectedLocation: VelreNo?,
    weather: Current?,
    showWeatherCard: Boolean,
) {
    // Only Article entries are kept. Nulls and other types in data are dropped, so data with no
    // articles shows the empty item.
    val articles = data.filterIsInstance<Article>()
    PaginatedLazyColumn(Modifier.fillMaxSize(), viewModel) {
        if (articles.isEmpty()) {
            // A single item with a fixed key stands in for the list when no articles are left.
            item(key = "empty_articles") { with(LocalNewsEmptyItem) { Content() } }
        } else {
            // Articles go through articlesWithAds with the given ad unit and the local_news
            // placement. Each article renders as an ArticleCard with the given callbacks.
            articlesWithAds(articles, AdPlacement(adUnitId, "local_news", 8), null) { _, article ->
                ArticleCard(article, articleCallbacks)
            }
        }
    }
}
