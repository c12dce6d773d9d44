/*
 * Turns a search query into a news fetch. Each value set on searchQuery starts a new liveData
 * block, which replaces any earlier one. That block looks up the current city name and calls the
 * realtime news API with the city and the query.
 */
package com.ralvolia.news.core.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import category.NewsCategory
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.core.data.weather.model.WeatherLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import resource.Success
import weatherdata.WeatherRepository

@HiltViewModel
class LocalNewsViewModel @Inject constructor(
    val weatherRepository: WeatherRepository,
    val realtimeNewsApis: RealtimeNewsApis
) : ViewModel() {

    val localLocation: NewsCategory = NewsCategory(-1, "Local News")

    val searchQuery = MutableLiveData<String?>()

    // Fetches local news whenever the search query changes
    val localNews =
        searchQuery.switchMap { query ->
            liveData {
                // Get current city name
                val geoName = loadCityName()

                // A null geoName or null query is passed to the API as it is.
                emit(realtimeNewsApis.getRealtimeNewsApis(
                    fromSource = Constants.TELA_SOURCE + Constants.GNEWS_SOURCE,
                    fromType = Constants.GNEWS_TYPE + Constants.TELA_TYPE,
                    geoName = geoName,
                    lkl = query,
                ))
            }
        }

    /**
     * Waits for the first Success emission and formats its first location. Any exception,
     * including a flow that ends without a Success, gives null, and so does an empty location
     * list.
     */
    suspend fun loadCityName(): String? {
        return runCatching {
            weatherRepository.getCurrentLocations(true)
                .first { it is Success }
                ?.let { (it as Success).data }
                ?.firstOrNull()
                ?.let { WeatherLocation.getCityStateString(it) }
        }.getOrNull()
    }
}
