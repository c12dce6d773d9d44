/*
 * Serves as one Koin definition function that builds a worker, view model, Room database, DAO,
 * repository or helper, chosen by the integer stored at construction. Each call resolves its
 * dependencies from the given Scope by class alone, with no qualifier or parameters, and casts
 * each result to the expected type. The ParametersHolder argument is never read. Branches depend
 * on one another: case 28 takes the DAO from the database built in case 27, case 8 wraps that DAO
 * in a LocationRepository, and several view models then need that repository. The opt-in covers
 * Room's experimental auto-close timeout used by both database branches.
 */
@file:OptIn(androidx.room.ExperimentalRoomApi::class)

package app.di2

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.WorkerParameters
import org.koin.core.parameter.ParametersHolder
import notificationdb.NotificationRecordDao
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.news.core.appwidget.AppwidgetSourcesViewModel
import com.ralvolia.news.core.data.location.NewsLocationsDatabase
import com.ralvolia.news.core.data.notification.NewsNotificationRecordDatabase
import com.ralvolia.news.core.deeplink.NewsDeeplinkRegistration
import com.ralvolia.news.core.ui.compose.browse.BrowseSourceViewModel
import com.ralvolia.news.core.ui.compose.browse.BrowseSourcesViewModel
import com.ralvolia.news.core.ui.compose.follow.FollowingNewsViewModel
import com.ralvolia.news.core.ui.compose.follow.SavedArticlesViewModel
import com.ralvolia.news.core.ui.compose.local.LocalNewsViewModel
import com.ralvolia.news.core.ui.compose.location.LocationSearchViewModel
import com.ralvolia.news.core.ui.compose.location.ManageLocationsViewModel
import com.ralvolia.news.core.ui.compose.location.PreviewArticlesViewModel
import com.ralvolia.news.core.ui.compose.location.PreviewLocationViewModel
import com.ralvolia.news.core.ui.compose.main.DeferredArticleViewModel
import com.ralvolia.news.core.ui.compose.main.DynamicCategoryViewModel
import com.ralvolia.news.core.ui.compose.main.NewsCategoryViewModel
import com.ralvolia.news.core.ui.compose.main.NewsMainViewModel
import com.ralvolia.news.core.ui.compose.search.SearchResultsViewModel
import com.ralvolia.news.core.ui.compose.trend.TrendingNewsViewModel
import com.ralvolia.news.core.ui.navigation.ArticleEventsViewModel
import com.ralvolia.news.core.ui.viewmodel.NewsUserViewModel
import com.ralvolia.news.core.work.DatabaseCleanupWorker
import com.ralvolia.news.core.work.EveningWeatherNotificationWorker
import com.ralvolia.news.core.work.MorningBriefNotificationWorker
import com.ralvolia.news.core.work.PreferredSourcesNotificationWorker
import com.ralvolia.news.core.work.TopStoriesNotificationWorker
import com.ralvolia.news.core.work.WidgetSyncWorker
import org.koin.core.scope.Scope
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import java.util.concurrent.TimeUnit
import velreno.NewsLocationsDao
import velreno.LocationRepository
import com.ralvolia.feature.review.dialog.DefaultReviewScreenDataProvider
import app.weather2.WeatherService

// definitionType picks which worker, view model, database or helper this definition builds.
class ViewModelDefinitions(private val definitionType: Int) :
    Function2<Scope, ParametersHolder, Any>{

    /**
     * The owner argument is dropped and only definitionType is kept, so equal type values build
     * the same kind of object whatever owner is passed.
     */
    constructor(owner: Any?, definitionType: Int) : this(definitionType)

    /**
     * Every call constructs a new instance, and this function keeps no state between calls.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder):Any {
        // Values 0 to 28 each have their own branch. Any other value, including negatives, falls
        // to the else branch and builds the notification record database.
        when (definitionType)  {
            0 -> {
                // This branch needs nothing from the scope, so it cannot fail on a missing
                // binding.
                return NewsDeeplinkRegistration()
            }

            1 -> {
                // Search results, trending news (case 2) and several case 21 to 25 view models
                // each depend only on FilteredArticlesUseCase.
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                return SearchResultsViewModel(filteredArticlesUseCase)
            }

            2 -> {
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                return TrendingNewsViewModel(filteredArticlesUseCase)
            }

            3 -> {
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                return ArticleEventsViewModel(sourcePreferencesUseCase)
            }

            4 -> {
                val articleStateUseCase = scope.get<Any>(ArticleStateUseCase::class, null, null) as ArticleStateUseCase
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                // LocationRepository comes from case 8, so this view model also needs the
                // locations DAO and database from cases 28 and 27 to resolve.
                val locationRepository = scope.get<Any>(LocationRepository::class, null, null) as LocationRepository
                // The arguments are passed positionally, so their order must match the
                // constructor: article state, then source preferences, then location repository.
                return NewsUserViewModel(
                    articleStateUseCase,
                    sourcePreferencesUseCase,
                    locationRepository
                )
            }

            5 -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                // Each worker branch resolves WorkerParameters from the scope like any other
                // dependency, so it succeeds only in a scope where WorkerParameters can be
                // resolved.
                val workerParameters = scope.get<Any>(WorkerParameters::class, null, null) as WorkerParameters
                val articleStateUseCase = scope.get<Any>(ArticleStateUseCase::class, null, null) as ArticleStateUseCase
                return DatabaseCleanupWorker(
                    context,
                    workerParameters,
                    articleStateUseCase
                )
            }

            6 -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                val workerParameters = scope.get<Any>(WorkerParameters::class, null, null) as WorkerParameters
                val locationDataSource = scope.get<Any>(LocationDataSource::class, null, null) as LocationDataSource
                // Both the location source and the weather service are resolved before the
                // constructor runs, so a missing binding for either fails here and no worker is
                // created.
                val weatherService = scope.get<Any>(WeatherService::class, null, null) as WeatherService

                return EveningWeatherNotificationWorker(
                    context,
                    workerParameters,
                    locationDataSource,
                    weatherService
                )
            }

            7 -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                val workerParameters = scope.get<Any>(WorkerParameters::class, null, null) as WorkerParameters
                // The morning brief worker and the preferred sources worker in case 9 take the
                // same five dependencies in the same order.
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                val articleStateUseCase = scope.get<Any>(ArticleStateUseCase::class, null, null) as ArticleStateUseCase
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                return MorningBriefNotificationWorker(
                    context,
                    workerParameters,
                    filteredArticlesUseCase,
                    articleStateUseCase,
                    sourcePreferencesUseCase
                )
            }

            8 -> {
                // Wraps the DAO that case 28 takes from the locations database.
                return LocationRepository(
                    scope.get<Any>(NewsLocationsDao::class, null, null) as NewsLocationsDao
                )
            }

            9 -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                val workerParameters = scope.get<Any>(WorkerParameters::class, null, null) as WorkerParameters
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                val articleStateUseCase = scope.get<Any>(ArticleStateUseCase::class, null, null) as ArticleStateUseCase
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                return PreferredSourcesNotificationWorker(
                    context,
                    workerParameters,
                    filteredArticlesUseCase,
                    articleStateUseCase,
                    sourcePreferencesUseCase
                )
            }

            // Unlike the other notification workers, this one takes a NotificationRecordDao instead of
            // ArticleStateUseCase.
            10 -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                val workerParameters = scope.get<Any>(WorkerParameters::class, null, null) as WorkerParameters
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                // Despite its name, databaseHolder holds the DAO itself, not a database.
                val databaseHolder = scope.get<Any>(NotificationRecordDao::class, null, null) as NotificationRecordDao
                return TopStoriesNotificationWorker(
                    context,
                    workerParameters,
                    filteredArticlesUseCase,
                    sourcePreferencesUseCase,
                    databaseHolder
                )
            }

            11 -> {
                // The review dialog's screen data (ReviewFlowLayout reads it as the default
                // provider).
                return DefaultReviewScreenDataProvider()
            }

            12 -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                val workerParameters = scope.get<Any>(WorkerParameters::class, null, null) as WorkerParameters
                // This worker needs only the context and the worker parameters, with no use case
                // or data source.
                return WidgetSyncWorker(
                    context,
                    workerParameters
                )
            }

            13 -> {
                // This branch and cases 14 and 26 take the Application, not a plain Context, so an
                // Application binding must be resolvable.
                val application = scope.get<Any>(Application::class, null, null) as Application
                val enrichedSourcesUseCase = scope.get<Any>(EnrichedSourcesUseCase::class, null, null) as EnrichedSourcesUseCase
                // Takes the application together with enriched source data.
                return AppwidgetSourcesViewModel(application,enrichedSourcesUseCase)
            }

            14 -> {
                val application = scope.get<Any>(Application::class, null, null) as Application
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                return BrowseSourceViewModel(application,filteredArticlesUseCase)
            }

            15 -> {
                val enrichedSourcesUseCase = scope.get<Any>(EnrichedSourcesUseCase::class, null, null) as EnrichedSourcesUseCase
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                // Browse sources combines enriched source data with the user's source preferences.
                return BrowseSourcesViewModel(
                    enrichedSourcesUseCase,
                    sourcePreferencesUseCase
                )
            }

            16 -> {
                val articleStateUseCase = scope.get<Any>(ArticleStateUseCase::class, null, null) as ArticleStateUseCase
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                // Takes the same three dependencies, in the same order, as NewsUserViewModel in
                // case 4.
                val locationRepository = scope.get<Any>(LocationRepository::class, null, null) as LocationRepository
                return FollowingNewsViewModel(
                    articleStateUseCase,
                    sourcePreferencesUseCase,
                    locationRepository
                )
            }

            17 -> {
                val articleStateUseCase = scope.get<Any>(ArticleStateUseCase::class, null, null) as ArticleStateUseCase
                return SavedArticlesViewModel(articleStateUseCase)
            }

            18 -> {
                val locationRepository = scope.get<Any>(LocationRepository::class, null, null) as LocationRepository
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                // Local news is the only view model here that pulls in all four of repository,
                // filtered articles, location source and weather service.
                val locationDataSource = scope.get<Any>(LocationDataSource::class, null, null) as LocationDataSource
                val weatherService = scope.get<Any>(WeatherService::class, null, null) as WeatherService
                return LocalNewsViewModel(
                    locationRepository,
                    filteredArticlesUseCase,
                    locationDataSource,
                    weatherService
                )
            }

            19 -> {
                // The dependencies are resolved inline as arguments, in the order repository
                // first, then location data source.
                return LocationSearchViewModel(
                    scope.get<Any>(LocationRepository::class, null, null) as LocationRepository,
                    scope.get<Any>(LocationDataSource::class, null, null) as LocationDataSource
                )
            }

            20 -> {
                val locationRepository = scope.get<Any>(LocationRepository::class, null, null) as LocationRepository
                val locationDataSource = scope.get<Any>(LocationDataSource::class, null, null) as LocationDataSource
                // Takes the same two dependencies in the same order as the location search view
                // model in case 19.
                return ManageLocationsViewModel(locationRepository, locationDataSource)
            }

            21 -> {
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                return PreviewArticlesViewModel(filteredArticlesUseCase)
            }

            22 -> {
                val locationRepository = scope.get<Any>(LocationRepository::class, null, null) as LocationRepository
                // Needs only the stored locations, not the live location source.
                return PreviewLocationViewModel(locationRepository)
            }

            23 -> {
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                return DeferredArticleViewModel(filteredArticlesUseCase)
            }

            24 -> {
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                return DynamicCategoryViewModel(filteredArticlesUseCase)
            }

            25 -> {
                val filteredArticlesUseCase = scope.get<Any>(FilteredArticlesUseCase::class, null, null) as FilteredArticlesUseCase
                return NewsCategoryViewModel(filteredArticlesUseCase)
            }

            26 -> {
                val application = scope.get<Any>(Application::class, null, null) as Application
                val sourcePreferencesUseCase = scope.get<Any>(SourcePreferencesUseCase::class, null, null) as SourcePreferencesUseCase
                val enrichedSourcesUseCase = scope.get<Any>(EnrichedSourcesUseCase::class, null, null) as EnrichedSourcesUseCase
                // The arguments are positional: application, then source preferences, then
                // enriched sources.
                return NewsMainViewModel(
                    application,
                    sourcePreferencesUseCase,
                    enrichedSourcesUseCase
                )
            }

            27 -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                // The file name decides where the locations data lives. A different name would
                // open a new empty database and leave the old file in place.
                val builder = Room.databaseBuilder(context, NewsLocationsDatabase::class.java, "news_locations.db")
                // Room closes the database after five minutes without use and reopens it on the
                // next access.
                builder.setAutoCloseTimeout(5, TimeUnit.MINUTES)
                // When the schema version changes and no migration matches, the database is
                // dropped and recreated, losing stored locations, instead of failing. With false,
                // only the tables Room knows about are dropped.
                builder.fallbackToDestructiveMigration(false)
                // build() returns the database object. Room opens the file lazily on first access,
                // not here.
                return builder.build()
            }

            28 -> {
                val newsLocationsDatabase = scope.get<Any>(NewsLocationsDatabase::class, null, null) as NewsLocationsDatabase
                // Depends on the NewsLocationsDatabase definition from case 27 being resolvable in
                // the same scope.
                return newsLocationsDatabase.locationDao
            }

            else -> {
                val context = scope.get<Any>(Context::class, null, null) as Context
                // Same setup as case 27 but with a separate notification record file. The
                // five-minute auto-close and the destructive fallback apply here too, so a schema
                // change with no migration clears the notification records.
                val builder = Room.databaseBuilder(context, NewsNotificationRecordDatabase::class.java, "news_notifications.db")
                builder.setAutoCloseTimeout(5, TimeUnit.MINUTES)
                builder.fallbackToDestructiveMigration(false)
                return builder.build()
            }
        }
    }
}
