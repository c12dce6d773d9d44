/*
 * Builds the launcher's dependencies as top-level factory functions shaped for Koin definitions.
 * Each one takes a Scope and a ParametersHolder, pulls its collaborators from the scope with get,
 * and returns a new instance; none of them reads the parameters. Several form chains that resolve
 * through the scope in order: the MRU database yields its DAO, which feeds the MRU repository and
 * workers; the news-state database yields two DAOs and their repositories; the shared OkHttpClient
 * backs two Retrofit search APIs used by two view models. A provider throws from get if anything
 * it asks for is not registered.
 */
@file:OptIn(androidx.room.ExperimentalRoomApi::class)

package app.di2

import com.ralvolia.core.network.ServiceUrl
import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.WorkerParameters
import app.applinks.DeferredAppLinkHandler
import app.applinks.DeferredAppLinkInit
import app.converter.MultiFormatConverterFactory
import app.launcher.LauncherSingleton
import app.config.MultiVersionMigration
import app.resources2.StringResources
import app.newsstate.ArticleStateDao
import app.newsstate.SourcePreferenceDao
import app.resources6.ResourceOverrides
import com.ralvolia.core.analytics.FacebookConfig
import com.ralvolia.core.google.vm.GoogleSearchViewModel
import com.ralvolia.core.google.work.TrendingSearchesWorker
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.feature.cpa.installs.CpaInstallsDatabase
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreViewModel
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelCategoryViewModel
import com.ralvolia.feature.cpa.ui.viewmodel.TopRatedViewModel
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.feature.cpa.ui.vm.CpaInstallsViewModel
import com.ralvolia.feature.cpa.ui.vm.CpaOfferViewModel
import com.ralvolia.feature.mru.database.MruDatabase
import com.ralvolia.feature.mru.database.MruDatabaseCallback
import com.ralvolia.feature.mru.database.dao.MruDao
import com.ralvolia.feature.mru.repository.MruRepository
import com.ralvolia.feature.mru.repository.MruRepositoryImpl
import com.ralvolia.feature.mru.work.MruDailyResetWorker
import com.ralvolia.feature.mru.work.MruDatabaseWorker
import com.ralvolia.launcher3.allapps.AllAppsAdsViewModel
import com.ralvolia.launcher3.allapps.AppDrawerViewModel
import com.ralvolia.launcher3.sad.SadRetainedAnalyticsService
import com.ralvolia.launcher3.sad.SadRetainedAnalyticsWorker
import com.ralvolia.launcher3.work.PlatformUserRegistrationWorker
import com.ralvolia.news.core.ui.compose.main.PreferredSourcesViewModel
import com.ralvolia.news.core.ui.compose.search.SearchInputViewModel
import com.ralvolia.news.launcher.custom.CustomContentViewModel
import com.ralvolia.news.launcher.data.local.NewsStateDatabase
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import com.ralvolia.news.launcher.data.repository.SourcePreferencesRepositoryImpl
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel as WelcomeViewModel
import com.facebook.applinks.AppLinkData
import cpa.offers.CpaOffersController
import cpa.offers.CpaOffersService
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.fentevan.repository.UserRepository
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import search.api.CpaOffersApi
import search.remote.SearchService

fun provideSadRetainedAnalyticsService(scope: Scope, params: ParametersHolder): SadRetainedAnalyticsService {
    val context = scope.get<Context>()

    return SadRetainedAnalyticsService(context)
}

/**
 * Each worker provider resolves WorkerParameters from the scope, so it succeeds only in a scope
 * that holds the parameters for the run being created; elsewhere, get throws.
 */
fun provideSadRetainedAnalyticsWorker(scope: Scope, params: ParametersHolder): SadRetainedAnalyticsWorker {
    return SadRetainedAnalyticsWorker(scope.get<Context>(), scope.get<WorkerParameters>())
}

fun provideAppDrawerViewModel(scope: Scope, params: ParametersHolder): AppDrawerViewModel {
    return AppDrawerViewModel(scope.get<Application>(), scope.get<MruRepository>())
}

fun provideAllAppsAdsViewModel(scope: Scope, params: ParametersHolder): AllAppsAdsViewModel {
    return AllAppsAdsViewModel(scope.get<Application>())
}

fun provideMruDatabaseWorker(scope: Scope, params: ParametersHolder): MruDatabaseWorker {
    return MruDatabaseWorker(scope.get<Context>(), scope.get<WorkerParameters>(), scope.get<MruDao>())
}

internal fun provideMruDailyResetWorker(scope: Scope, params: ParametersHolder): MruDailyResetWorker {
    return MruDailyResetWorker(scope.get<Context>(), scope.get<WorkerParameters>(), scope.get<MruRepository>())
}

internal fun provideMruRepositoryImpl(scope: Scope, params: ParametersHolder): MruRepositoryImpl {
    return MruRepositoryImpl(scope.get<Context>(), scope.get<MruDao>())
}

/**
 * The DAO comes from whatever MruDatabase the scope returns, so MruRepositoryImpl and the MRU
 * workers share storage only if that database resolves to one instance.
 */
fun provideMruDao(scope: Scope, params: ParametersHolder): MruDao {
    return scope.get<MruDatabase>().mruDao()
}

fun provideMruDatabase(scope: Scope, params: ParametersHolder): MruDatabase {
    val context = scope.get<Context>()

    return Room.databaseBuilder(context, MruDatabase::class.java, "mru")
        .apply {
            // Any exception from the override lookup or from addCallback is swallowed, and a null
            // result is skipped; in both cases the database still builds, just without the
            // callback.
            runCatching {
                ResourceOverrides.getObject(
                    context, MruDatabaseCallback::class.java, StringResources.feature_mru_database_callback
                )?.let {
                    addCallback(it)
                }
            }
        }
        .apply {
            // Version 2 to 3 adds the entry table's user_type column (MultiVersionMigration type 0).
            addMigrations(MultiVersionMigration(2, 3, 0))
            // Only the step from version 2 to 3 has a migration. Opening a file at any other older
            // or newer version finds no path, so Room recreates the database and all MRU data is
            // lost; passing true also drops tables that Room does not manage.
            fallbackToDestructiveMigration(true)
        }
        .build()
}

fun providePlatformUserRegistrationWorker(scope: Scope, params: ParametersHolder): PlatformUserRegistrationWorker {
    return PlatformUserRegistrationWorker(scope.get<Context>(), scope.get<WorkerParameters>(), scope.get<UserRepository>())
}

fun provideLauncherSingleton(scope: Scope, params: ParametersHolder): LauncherSingleton {
    return LauncherSingleton()
}

fun provideTrendingSearchesWorker(scope: Scope, params: ParametersHolder): TrendingSearchesWorker {
    return TrendingSearchesWorker(scope.get<Context>(), scope.get<WorkerParameters>(), scope.get<SearchService>())
}

/**
 * Resolving this definition has a side effect: each call starts a deferred app-link fetch. The
 * DeferredAppLinkInit it returns is the same object every time and carries no result of the fetch.
 */
fun provideFacebookDeferredAppLinkInit(scope: Scope, params: ParametersHolder): DeferredAppLinkInit {
    val context = scope.get<Context>().applicationContext

    val appId = context.getString(FacebookConfig.facebook_app_id)

    // The Facebook SDK fetches asynchronously and reports to DeferredAppLinkHandler later, so this
    // provider returns before any link data is known.
    AppLinkData.fetchDeferredAppLinkData(context, appId, DeferredAppLinkHandler(context))
    return DeferredAppLinkInit
}

/**
 * Each call builds a new Retrofit instance around the shared OkHttpClient, so requests use that
 * client's interceptors and connection pool; the suggestion API below repeats the same steps for a
 * different host.
 */
fun provideTrendsApi(scope: Scope, params: ParametersHolder): GoogleSearchTrendsApi {
    val client = scope.get<OkHttpClient>()

    val builder = Retrofit.Builder()
        .baseUrl(ServiceUrl.of("https://trends.google.com/"))

    builder.client(client)
    // MultiFormatConverterFactory is the only converter added, so response bodies for the API's
    // declared types are parsed through it.
    builder.addConverterFactory(MultiFormatConverterFactory())
    return builder
        .build()
        .create(GoogleSearchTrendsApi::class.java)
}

fun provideSuggestionApi(scope: Scope, params: ParametersHolder): GoogleSearchSuggestApi {
    val client = scope.get<OkHttpClient>()

    val builder = Retrofit.Builder()
        .baseUrl(ServiceUrl.of("https://suggestqueries.google.com/"))

    builder.client(client)
    builder.addConverterFactory(MultiFormatConverterFactory())
    return builder
        .build()
        .create(GoogleSearchSuggestApi::class.java)
}

/**
 * Depends on the OkHttpClient indirectly, through the two APIs built above.
 */
internal fun provideGoogleSearchViewModel(scope: Scope, params: ParametersHolder): GoogleSearchViewModel {
    return GoogleSearchViewModel(scope.get<GoogleSearchSuggestApi>(), scope.get<GoogleSearchTrendsApi>())
}

fun provideCpaOfferViewModel(scope: Scope, params: ParametersHolder): CpaOfferViewModel {
    return CpaOfferViewModel(scope.get<Application>(), scope.get<OkHttpClient>())
}

fun provideCpaInstallsViewModel(scope: Scope, params: ParametersHolder): CpaInstallsViewModel {
    return CpaInstallsViewModel(scope.get<Application>(), scope.get<CpaInstallsDatabase>())
}

fun provideTopLevelCategoryViewModel(scope: Scope, params: ParametersHolder): TopLevelCategoryViewModel {
    return TopLevelCategoryViewModel(scope.get<Application>(), scope.get<CpaOffersController>())
}

fun provideTopRatedViewModel(scope: Scope, params: ParametersHolder): TopRatedViewModel {
    return TopRatedViewModel(scope.get<CpaRepository>())
}

fun provideExploreViewModel(scope: Scope, params: ParametersHolder): ExploreViewModel {
    return ExploreViewModel(scope.get<Application>(), scope.get<CpaOffersController>())
}

fun provideOffersService(scope: Scope, params: ParametersHolder): CpaOffersService {
    return CpaOffersService(scope.get<CpaOffersApi>())
}

fun providePreferredSourcesViewModel(scope: Scope, params: ParametersHolder): PreferredSourcesViewModel {
    return PreferredSourcesViewModel(scope.get<FilteredArticlesUseCase>(), scope.get<SourcePreferencesUseCase>())
}

/**
 * No migrations are registered, so any change of schema version recreates news_state.db and
 * discards saved article states and source preferences; false limits the wipe to tables that Room
 * manages.
 */
fun provideNewsStateDatabase(scope: Scope, params: ParametersHolder): NewsStateDatabase {
    val context = scope.get<Context>()

    return Room.databaseBuilder(context, NewsStateDatabase::class.java, "news_state.db")
        .apply {
            fallbackToDestructiveMigration(false)
        }
        .build()
}

/**
 * Both news DAOs come from the NewsStateDatabase that the scope returns, so the two repositories
 * share one file only if that database resolves to a single instance.
 */
fun provideArticleStateDao(scope: Scope, params: ParametersHolder): ArticleStateDao {
    return scope.get<NewsStateDatabase>().articleStateDao()
}

fun provideSourcePreferenceDao(scope: Scope, params: ParametersHolder): SourcePreferenceDao {
    return scope.get<NewsStateDatabase>().sourcePreferenceDao()
}

fun provideArticleStateRepositoryImpl(scope: Scope, params: ParametersHolder): ArticleStateRepositoryImpl {
    return ArticleStateRepositoryImpl(scope.get<ArticleStateDao>())
}

fun provideSourcePreferencesRepositoryImpl(scope: Scope, params: ParametersHolder): SourcePreferencesRepositoryImpl {
    return SourcePreferencesRepositoryImpl(scope.get<SourcePreferenceDao>())
}

fun provideWelcomeViewModel(scope: Scope, params: ParametersHolder): WelcomeViewModel {
    return WelcomeViewModel(scope.get<Context>(), scope.get<SourcePreferencesUseCase>())
}

/**
 * The three untyped get calls take their types from CustomContentViewModel's constructor
 * parameters. Changing those parameter types changes what is resolved here, even though this call
 * is not edited.
 */
internal fun provideCustomContentViewModel(scope: Scope, params: ParametersHolder): CustomContentViewModel {
    return CustomContentViewModel(
        scope.get<Application>(),
        scope.get<FilteredArticlesUseCase>(),
        scope.get<SourcePreferencesUseCase>(),
        scope.get(),
        scope.get<SearchRepository>(),
        scope.get(),
        scope.get()
    )
}

/**
 * Uses the same two search APIs as GoogleSearchViewModel, plus the enriched-sources use case.
 */
fun provideSearchInputViewModel(scope: Scope, params: ParametersHolder): SearchInputViewModel {
    return SearchInputViewModel(scope.get<GoogleSearchSuggestApi>(), scope.get<GoogleSearchTrendsApi>(), scope.get<EnrichedSourcesUseCase>())
}
