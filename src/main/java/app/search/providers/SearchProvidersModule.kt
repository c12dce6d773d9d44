/*
 * Builds the two provider lists used by search: seven suggestion providers and six action card
 * providers. Each call creates a fresh list of new instances and logs it once through Timber
 * before returning it. The suggestion providers draw on the Application or the SearchService,
 * while WeatherActionCardProvider is the only action card that receives dependencies.
 */
package app.search.providers

import android.app.Application
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.weather.datasource.WeatherDataSource
import com.ralvolia.feature.cpa.action.CpaOffersActionCardProvider
import com.ralvolia.feature.games.action.DailyGamesActionCardProvider
import com.ralvolia.feature.games.suggest.DailyGamesSuggestionProvider
import com.ralvolia.feature.notes.action.NotesActionCardProvider
import com.ralvolia.feature.search2.di.SearchActionCardProviders
import com.ralvolia.feature.search2.di.SearchSuggestionProviders
import com.ralvolia.feature.search2.suggest.AppFeatureSuggestionProvider
import com.ralvolia.feature.search2.suggest.AutocompleteSuggestionsProvider
import com.ralvolia.feature.search2.suggest.SearchHistorySuggestionsProvider
import com.ralvolia.feature.search2.suggest.SponsoredLinkSuggestionProvider
import com.ralvolia.feature.search2.suggest.TrendingSearchSuggestionsProvider
import com.ralvolia.feature.search2.suggest.UserExperienceSuggestionProvider
import com.ralvolia.feature.search2.ui.main.action.VoiceSearchActionCardProvider
import com.ralvolia.feature.wallpapers.action.WallpapersActionCardProvider
import com.ralvolia.feature.weather.action.WeatherActionCardProvider
import app.action.ActionCardProvider
import suggestion.SuggestionProvider
import search.remote.SearchService
import timber.log.Timber

class SearchProvidersModule {

    /**
     * Nothing is cached, so calling this twice yields two independent lists of providers, and the
     * log lines up all entries on one line, separated by joinToString's default comma separator.
     */
    @SearchSuggestionProviders
    fun provideSuggestItemProviders(
        application: Application,
        searchService: SearchService,
    ): List<SuggestionProvider> {
        // Each provider gets an integer as its last argument: AutocompleteSuggestionsProvider gets
        // 10, UserExperienceSuggestionProvider gets 1 and all the others get 2. The list keeps the
        // order written here.
        return listOf(
            UserExperienceSuggestionProvider(
                application,
                1,
            ),

            DailyGamesSuggestionProvider(
                2,
            ),

            AppFeatureSuggestionProvider(
                application,
                2,
            ),

            SponsoredLinkSuggestionProvider(
                searchService,
                2,
            ),

            TrendingSearchSuggestionsProvider(
                searchService,
                2,
            ),

            SearchHistorySuggestionsProvider(
                application,
                2,
            ),
            AutocompleteSuggestionsProvider(
                searchService,
                10,
            ),
        ).also {
            // Logs one "SimpleName:limit" entry per provider. simpleName is taken from the runtime
            // class, so it names the concrete provider.
            Timber.d("provideSuggestItemProviders: ${it.joinToString { provider -> provider.javaClass.simpleName + ":" + provider.limit }}")
        }
    }


    /**
     * Only WeatherActionCardProvider uses the two data sources, which are passed by name. The
     * other five providers are built without arguments, so nothing else ties this list to the
     * function's parameters.
     */
    @SearchActionCardProviders
    fun providesActionCardProviders(
        locationDataSource: LocationDataSource,
        weatherDataSource: WeatherDataSource,

        ): List<ActionCardProvider> =
        listOf(
            VoiceSearchActionCardProvider(),
            WeatherActionCardProvider(
                locationDataSource = locationDataSource,
                weatherDataSource = weatherDataSource
            ),
            CpaOffersActionCardProvider(),
            NotesActionCardProvider(),
            WallpapersActionCardProvider(),
            DailyGamesActionCardProvider(),
        ).also {
            // Logs one "SimpleName:featureId" entry per provider.
            Timber.d("providesActionCardProviders: ${it.joinToString { provider -> provider.javaClass.simpleName + ":" + provider.featureId }}")
        }
}
