/*
 * Holds the state for a local news screen: the selected and default locations, the saved
 * locations, the current weather and paged articles. locationItemsState combines both location
 * flows with the repository's locations into grouped list sections, recomputing whenever any of
 * them changes. The withPage and fetchPage overrides serve PagedStateViewModel's paging; fetchPage
 * loads weather on page one and then the request's articles. refresh builds a first-page request
 * from the selected location, falling back to the default.
 */
package com.ralvolia.news.core.ui.compose.local

import app.article.model.Article
import app.weather2.WeatherService
import androidx.lifecycle.viewModelScope
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Units
import velreno.LocationRepository
import velreno.VelreNo
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.ui.state.LoadingState
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.viewmodel.PageRequest
import io.fentevan.viewmodel.PagedStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.util.Locale
import java.util.concurrent.CancellationException

class LocalNewsViewModel(
    locationRepository: LocationRepository,
    private val filteredArticlesUseCase: FilteredArticlesUseCase,
    internal val locationDataSource: LocationDataSource,
    private val weatherService: WeatherService,
) : PagedStateViewModel() {

    /**
     * The selection takes precedence over the default in refresh; null means none has been set.
     */
    internal val selectedLocation = MutableStateFlow<VelreNo?>(null)
    internal val defaultLocation = MutableStateFlow<VelreNo?>(null)

    /**
     * Set only while loading page one, and null after a failed weather call.
     */
    private val currentWeather = MutableStateFlow<Current?>(null)
    val weather: StateFlow<Current?> = currentWeather.asStateFlow()
    /**
     * The location of the most recent page request, written before its weather and articles load.
     */
    private val requestedLocation = MutableStateFlow<VelreNo?>(null)
    val requestedLocationFlow = requestedLocation.asStateFlow()

    /**
     * Builds up to two sections. Current Location always gets one extra entry, either the custom
     * default itself or a Near me placeholder, so only Selected can be dropped as empty. With no
     * default yet, the placeholder sits at 0.0, 0.0. Any upstream error replaces the list with one
     * error message.
     */
    val locationItemsState = combine<VelreNo?, VelreNo?, List<VelreNo>, List<ListItem>>(
        selectedLocation,
        defaultLocation,
        locationRepository.observeLocations(),
        { selected, default, profileLocations ->
            val customLocations = profileLocations.filter { it.isCustom }.toMutableList()
            val selectedLocations = customLocations.filter {
                it.country == selected?.country
                        && it.locality == selected?.locality
                        && it.place == selected?.place
            }.toMutableList()
            // Drawn from all saved locations, custom or not, and matched only by exact
            // coordinates.
            val nearMeLocations = profileLocations.filter {
                it.latitude == default?.latitude
                        && it.longitude == default?.longitude
            }.toMutableList()

            // Sorting below reorders this list by place, so adding it first does not keep the
            // selection on top.
            if (selected?.isCustom == true && selectedLocations.isEmpty()) {
                // A custom selection with no matching saved entry is still listed.
                selectedLocations.add(0, selected)
            }

            if (default?.isCustom == true) {
                nearMeLocations += default
            } else {
                nearMeLocations += listOf(
                    VelreNo(
                        country = "Current Location",
                        iso2Country = "",
                        place = "Near me",
                        longitude = default?.longitude ?: 0.0,
                        latitude = default?.latitude ?: 0.0,
                        isCustom = false
                    )
                )
            }

            nearMeLocations.sortBy { it.place }
            selectedLocations.sortBy { it.place }

            listOf(
                ListItem.Location(
                    "Current Location",
                    nearMeLocations
                ),
                ListItem.Location(
                    "Selected",
                    selectedLocations
                ),
            )
                .filter { it.plots.isNotEmpty() }
        }
    )
        .catch { err ->
            emit(listOf(ListItem.ErrorMessage(err.message ?: "Unknown Error")))
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoadingState.Loading(null))

    /**
     * The location bar's entries: the default location first, then the saved ones, each flagged
     * when it is the selection.
     */
    internal val locationItems = combine(selectedLocation, defaultLocation, locationRepository.observeLocations()) { selected, default, locations ->
        com.ralvolia.news.core.ui.compose.local.locationItemsState(selected, default, locations)
    }
        .catch { err -> emitLocationError(err) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LoadingState.Loading(null))

    /**
     * Every request given to this view model must be a LocalRequest, or the cast throws. Location
     * and page size carry over, and only the page changes.
     */
    override fun withPage(request: PageRequest, page: Int): PageRequest {
        request as LocalRequest
        return LocalRequest(
            request.location,
            request.perPage,
            page
        )
    }

    /**
     * Returns the article's link for the item; a non-Article item makes the cast throw.
     */
    override fun hashOrZero(item: Any): Any? {
        item as Article
        return item.link
    }

    override suspend fun fetchPage(request: PageRequest): List<Any?> {
        return loadData(request = request as LocalRequest)
    }

    /**
     * Records the requested location and refreshes the weather on page one only. It then fetches
     * that page of articles and orders them with LocalLocationComparator.
     */
    private suspend fun loadData(request: LocalRequest): List<Article> {
        val location = request.location
        requestedLocation.value = location

        if (request.page == 1) {
            currentWeather.value = try {
                weatherService.getCurrent(
                    location.latitude,
                    location.longitude,
                    units = Units.IMPERIAL,
                    lang = Locale.getDefault().language
                ).body()
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still stops the load instead of turning into
                // null weather.
                throw e
            } catch (e: Exception) {
                // Any other failure clears the weather rather than failing the article load.
                null
            }
        }

        return filteredArticlesUseCase.getArticlesForLocation(
            location.displayName,
            latitude = location.latitude,
            longitude = location.longitude,
            locality = location.locality,
            page = request.page,
            pageSize = request.perPage
        ).data.sortedWith(LocalLocationComparator())
    }

    /** Shows the local news of [location], chosen in the location bar or handed by a route. */
    fun selectLocation(location: VelreNo) {
        // Only updates the flow that feeds the location sections and refresh; it starts no load
        // itself.
        selectedLocation.value = location
    }

    /**
     * Requests page one of 40 articles for the selection, or for the default, and does nothing
     * while both are null.
     */
    fun refresh() {
        val request = LocalRequest(
            selectedLocation.value ?: defaultLocation.value ?: return,
            40,
            1
        )
        loadFirstPage(request)
    }

}
