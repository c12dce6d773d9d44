/*
 * Builds the launcher's custom feed. reload() cancels any earlier run and posts a loading state.
 * On a background dispatcher, it then gets the last known location, the weather for that location,
 * and five feed sections, one after another. Each section fetcher returns failures as NetworkError
 * values instead of throwing, so one failing source does not stop the others. The weather and the
 * section results are posted to sections, and the same results, read by position, are posted
 * together in one success state.
 */
package com.ralvolia.news.launcher.custom

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import androidx.lifecycle.viewModelScope
import app.util.comparators.SortComparator
import com.ralvolia.api.weather.model.Current
import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.location.util.LocationUtils
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.network.lifecycle.SharedPreferenceLiveData
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.CpaOffers
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.core.search.data.repository.SearchRepositoryImpl
import com.ralvolia.core.search.data.repository.sponsoredArticlesFlow
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.util2.ComposeUtils
import app.weather2.WeatherService

/**
 * The weather service and the location source are only used through reload().
 */
internal class CustomContentViewModel(
    application: Application,
    private val filteredArticles: FilteredArticlesUseCase,
    private val manageSource: SourcePreferencesUseCase,
    private val cpaRepository: CpaRepository,
    private val searchRepository: SearchRepository,
    private val locationDataSource: LocationDataSource,
    private val weatherService: WeatherService
) : AndroidViewModel(application) {

    /**
     * Holds the weather object, when there is one, followed by the five section results in fixed
     * order.
     */
    private val mutableSections = MutableLiveData<List<Any>>()
    /**
     * Kept so that a new reload() can cancel a run that is still in progress.
     */
    private var reloadJob: Job? = null

    /**
     * Read by the UI and written only through postValue in reload().
     */
    val sections: MutableLiveData<List<Any>> = mutableSections

    /**
     * Has no value until reload() is first called.
     */
    private val mutableUiState = MutableLiveData<UiState<CustomContentUiState>>()

    /**
     * The feed's state for the launcher page: loading, then every section's result at once.
     */
    val refreshUnits: LiveData<UiState<CustomContentUiState>> = mutableUiState

    /**
     * Observes the "userUnits" key in the rudder client's preferences, with "IMPERIAL" passed in
     * as the default.
     */
    val unitsPreference = SharedPreferenceLiveData(
        ComposeUtils.getRudderClient(application).preferences,
        "userUnits",
        "IMPERIAL"
    )

    /**
     * Takes the first Success emitted by the drawer flow for five offers. If the flow ends without
     * one, or the data has no offers, the section gets an empty list and still counts as a
     * success. Only an exception becomes a NetworkError.
     */
    private suspend fun getCpaOffers(): NetworkResult<*> {
        val offers = try {
            (cpaRepository.getCpaDrawer(5, "custom_content")
                .firstOrNull { it is Success<*> } as? Success<CpaOffers>)
                ?.data?.offers ?: emptyList()
        } catch (ex: Throwable) {
            return NetworkError(ex)
        }
        val section = NewsArticlesSection(
            getApplication<Application>(),
            R.string.section_title_cpa_offers,
            offers,
        )
        return NetworkSuccess(section)
    }

    /**
     * Uses the user's units from the rudder client and the device language. An exception or a null
     * body gives null, so reload() leaves the weather out.
     */
    private suspend fun getCurrentWeather(locationData: LocationData): Current? {
        return try {
            val units = ComposeUtils.getRudderClient(getApplication<Application>()).getUserUnits()
            weatherService.getCurrent(
                locationData.lat,
                locationData.lon,
                units,
                Locale.getDefault().language,
            ).body()
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * A failed lookup becomes null, which makes reload() skip the weather request and makes the
     * local section fail.
     */
    private suspend fun getLastKnownLocation(): LocationData? {
        return try {
            locationDataSource.getLastKnownLocation()
        } catch (ex: Throwable) {
            null
        }
    }

    /**
     * Without a location it fails at once and makes no network call.
     */
    private suspend fun getLocalStoriesSection(locationData: LocationData?): NetworkResult<*> {
        if (locationData == null) {
            return NetworkError(IllegalStateException("Could not determine location"))
        }

        // Falls back to the country code when no state abbreviation is known
        val stateOrCountry = locationData.adminArea
            ?.let { LocationUtils.getStateAbbr(it) }
            ?: locationData.countryCode
            ?: ""
        // For example, locality "Austin" and a getStateAbbr result of "TX" give "Austin, TX". When
        // neither the state nor the country is known, the query ends in ", ". The locality is also
        // sent as the category.
        val query = "${locationData.locality}, $stateOrCountry"
        val stories = try {
            filteredArticles.getLocalArticles(
                query = query,
                lat = locationData.lat,
                lon = locationData.lon,
                category = locationData.locality,
                page = 0,
                pageSize = 10,
            ).data.sortedWith(SortComparator(17))
        } catch (ex: Throwable) {
            return NetworkError(ex)
        }

        // An empty local list counts as a failure here, unlike the sponsored and offer sections.
        if (stories.isEmpty()) {
            return NetworkError(IllegalStateException("No local news"))
        }
        // The label is the query text itself rather than a string resource.
        val section = NewsArticlesSection(query, stories)
        return NetworkSuccess(section)
    }

    private suspend fun getSponsoredPosts(): NetworkResult<*> {
        // Asks for the first page of posts. An empty result still yields a successful, empty section.
        val posts = try {
            ((searchRepository as SearchRepositoryImpl).sponsoredArticlesFlow(1, "custom_content", "")
                .firstOrNull { it is Success<*> } as? Success<SponsoredPostsResponse>)
                ?.data?.articles ?: emptyList()
        } catch (ex: Throwable) {
            return NetworkError(ex)
        }
        val section = NewsArticlesSection(
            getApplication<Application>(),
            R.string.section_title_sponsored_posts,
            posts,
        )
        return NetworkSuccess(section)
    }

    /**
     * Asks for ten top stories and sorts them with SortComparator(17). An empty list is a failure.
     */
    private suspend fun getTopStoriesSection(): NetworkResult<*> {
        val stories = try {
            filteredArticles.getTopStories(10)
                .sortedWith(SortComparator(17))
        } catch (ex: Throwable) {
            return NetworkError(ex)
        }

        if (stories.isEmpty()) {
            return NetworkError(IllegalStateException("No top stories"))
        }

        val section = NewsArticlesSection(
            getApplication<Application>(),
            R.string.section_title_top_stories,
            stories,
        )
        return NetworkSuccess(section)
    }

    /**
     * Asks for forty trending articles and keeps the order they are returned in.
     */
    private suspend fun getTrendingStoriesSection(): NetworkResult<*> {
        val stories = try {
            filteredArticles.getTrendingArticles(40)
        } catch (ex: Throwable) {
            return NetworkError(ex)
        }

        if (stories.isEmpty()) {
            return NetworkError(IllegalStateException("No trending news"))
        }

        val section = NewsArticlesSection(
            getApplication<Application>(),
            R.string.section_title_trending_news,
            stories,
        )
        return NetworkSuccess(section)
    }

    /**
     * Cancelling first means only the latest call posts results. The loading state is set with
     * setValue, so reload() must be called on the main thread.
     */
    fun reload() {
        reloadJob?.cancel()
        mutableUiState.value = LoadingState()
        reloadJob = viewModelScope.launch(Dispatchers.Default) {
            // These steps run in sequence: the weather waits for the location, and each section
            // waits for the one before it.
            val location = getLastKnownLocation()
            val weather = location?.let { getCurrentWeather(it) }
            // This order defines the indices read below: 0 top, 1 local, 2 trending, 3 sponsored,
            // 4 offers.
            val results = listOf(
                getTopStoriesSection(),
                getLocalStoriesSection(location),
                getTrendingStoriesSection(),
                getSponsoredPosts(),
                getCpaOffers(),
            )
            // Throws if this job was cancelled by a newer reload() or by clearing the ViewModel,
            // so a run that has been replaced posts nothing.
            ensureActive()
            // The list has six entries when there is weather and five without it, so readers of
            // sections cannot rely on fixed positions.
            mutableSections.postValue(listOfNotNull<Any>(weather) + results)
            mutableUiState.postValue(
                UiStateSuccess(
                    CustomContentUiState(
                        loadComplete = true,
                        currentWeather = location?.let { it to weather },
                        preferredSources = emptyList<Any>(),
                        topStories = results[0],
                        localeStories = results[1],
                        trendingStories = results[2],
                        spocoArticles = results[3],
                        cpaOffers = results[4],
                    )
                )
            )
        }
    }

}
