/*
 * Builds the object chosen by kind as a Koin definition, resolving its constructor arguments from
 * the given scope. A single class with a when over kind stands in for many separate definition
 * lambdas, so each registration creates one instance with its own kind. Most branches resolve
 * arguments by class alone. The database and API branches create objects that other branches
 * consume through the scope: the Search2Database from kind 7 feeds the DAO lookup in kind 8. The
 * ExperimentalRoomApi opt-in covers the auto-close timeout set on the database builder.
 */
@file:OptIn(androidx.room.ExperimentalRoomApi::class)

package app.di2

import com.ralvolia.core.network.ServiceUrl
import android.app.Application
import android.content.Context
import androidx.room.Room
import app.deeplink.article.DeeplinkRegistrar
import app.news.topics.NewsTopicCatalog
import app.news.topics.NewsTopicsRepository
import app.offers.CpaOffersViewModel
import app.brivanex.LorneVanApi
import reactions.ReactionsDao
import app.review.AppReviewManager
import app.review.EventScoreTracker
import app.review.ReviewEventScoreTracker
import googlesearch.GoogleSearchTrendsApi
import domain.WidgetPopupRepository
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.core.location.service.LocationService
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.feature.review.debug.DebugAppReviewViewModel
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.ralvolia.feature.search.appwidget.data.repositories.WidgetPopupRepositoryImpl
import com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup.WidgetPopupViewModel
import com.ralvolia.feature.search.ui.components.spoco.SpocoContentViewModel
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search2.database.Search2Database
import com.ralvolia.feature.search2.ui.main.SearchActionsViewModel
import com.ralvolia.feature.search2.ui.main.SearchContentViewModel
import com.ralvolia.feature.search2.ui.main.SearchSuggestViewModel
import com.ralvolia.feature.search2.ui.post.SponsoredPostViewModel
import com.ralvolia.feature.search2.ui.posts.PostsViewModel
import com.ralvolia.feature.search2_alt.ui.main.ContentViewModel
import com.ralvolia.feature.search2_alt.ui.main.NewsTopicsViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.repository.AlertBannerRepository
import com.ralvolia.feature.search3.data.repository.AlertBannerRepositoryImpl
import com.ralvolia.feature.search3.data.repository.SearchConfigRepository
import com.ralvolia.feature.search3.data.repository.SearchConfigRepositoryImpl
import com.ralvolia.feature.search3.ui.components.actions.ActionCardViewModel
import com.ralvolia.feature.search3.ui.components.articles.ArticleViewModel
import com.ralvolia.feature.search3.ui.components.links.SponsoredLinkViewModel
import com.ralvolia.feature.search3.ui.components.suggest.TrendingSearchViewModel
import com.ralvolia.feature.search3.ui.screen.MoreViewModel
import com.ralvolia.feature.search3.ui.screen.NewsContentViewModel
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import io.fentevan.repository.FeedRepositoryImpl
import network.DeviceHeadersInterceptor
import network.PackageVersionInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import review.ReviewTracker
import search.remote.CpaServiceFactory
import search.remote.SearchService
import tracking.AnalyticsInterceptor
import java.util.concurrent.TimeUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the dependency selected by [kind] from the given scope.
 */
class DefinitionFactory(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Ignores owner, so both constructor forms produce the same factory for a given kind.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * params is never read, so nothing passed at injection time reaches these constructors. Every
     * value comes from scope lookups, and a Koin get for a class with no definition throws instead
     * of returning null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Kinds 0 to 28 each have their own branch, and any other value, including negative ones,
        // builds a SpocoContentViewModel.
        return when (kind) {
            // Each lookup passes no qualifier and no parameters, so Koin uses the unnamed
            // definition of that class, and the cast only restores the static type lost by
            // get<Any>.
            0 -> DebugAppReviewViewModel(scope.get<Any>(ReviewTracker::class, null, null) as ReviewTracker, scope.get<Any>(AppReviewManager::class, null, null) as AppReviewManager, scope.get<Any>(AppReviewConfig::class, null, null) as AppReviewConfig, scope.get<Any>(EventScoreTracker::class, null, null) as EventScoreTracker)
            1 -> NewsTopicCatalog(scope.get<Any>(Context::class, null, null) as Context)
            2 -> ContentViewModel(scope.get<Any>(Application::class, null, null) as Application, scope.get<Any>(SearchService::class, null, null) as SearchService, scope.get<Any>(LocationService::class, null, null) as LocationService, scope.get<Any>(NewsApis::class, null, null) as NewsApis, scope.get<Any>(RealtimeNewsApis::class, null, null) as RealtimeNewsApis, scope.get<Any>(NewsTopicsRepository::class, null, null) as NewsTopicsRepository)
            3 -> NewsTopicsViewModel(scope.get<Any>(NewsTopicsRepository::class, null, null) as NewsTopicsRepository)
            4 -> SearchHistoryViewModel(scope.get<Any>(Application::class, null, null) as Application)
            5 -> SearchViewModel(scope.get<Any>(Application::class, null, null) as Application, scope.get<Any>(CpaServiceFactory::class, null, null) as CpaServiceFactory)
            6 -> PostsViewModel(scope.get<Any>(SearchService::class, null, null) as SearchService)
            7 -> {
                // The database file is named search_2.db inside the application's storage, and it
                // is opened with the Application context.
                val builder = Room.databaseBuilder(scope.get<Any>(Application::class, null, null) as Application, Search2Database::class.java, "search_2.db")
                // Room closes the database after 10000 ms, or 10 seconds, without use and reopens
                // it on the next access.
                builder.setAutoCloseTimeout(10000L, TimeUnit.MILLISECONDS)
                // When no migration covers a schema change, Room recreates the database, so the
                // stored rows are lost instead of the open failing.
                builder.fallbackToDestructiveMigration(false)
                builder.build()
            }
            // Reads the database through the scope instead of building one, so the DAO comes from
            // whatever Search2Database definition is registered.
            8 -> (scope.get<Any>(Search2Database::class, null, null) as Search2Database).reactionDao()
            9 -> SearchAdsCache(scope.get<Any>(Application::class, null, null) as Application)
            10 -> SearchActionsViewModel()
            11 -> SearchContentViewModel(scope.get<Any>(SearchService::class, null, null) as SearchService, scope.get<Any>(LocationService::class, null, null) as LocationService, scope.get<Any>(NewsApis::class, null, null) as NewsApis, scope.get<Any>(RealtimeNewsApis::class, null, null) as RealtimeNewsApis)
            12 -> SearchSuggestViewModel(scope.get<Any>(Application::class, null, null) as Application)
            13 -> SponsoredPostViewModel(scope.get<Any>(SearchService::class, null, null) as SearchService, scope.get<Any>(ReactionsDao::class, null, null) as ReactionsDao, scope.get<Any>(ReviewEventScoreTracker::class, null, null) as ReviewEventScoreTracker)
            14 -> TrendingSearchViewModel(scope.get<Any>(GoogleSearchTrendsApi::class, null, null) as GoogleSearchTrendsApi)
            // Only this lookup passes "search.launcher_apis" as its second argument. The name has
            // to match the one the LorneVanApi definition is registered under.
            15 -> MoreViewModel(scope.get<Any>(Context::class, null, null) as Context, scope.get<Any>(LorneVanApi::class, named("search.launcher_apis"), null) as LorneVanApi)
            // Asks for the concrete FeedRepositoryImpl class, so a definition registered only
            // under an interface type would not satisfy this lookup.
            16 -> NewsContentViewModel(scope.get<Any>(Application::class, null, null) as Application, scope.get<Any>(FeedRepositoryImpl::class, null, null) as FeedRepositoryImpl)
            17 -> {
                // The same Context is passed to all three interceptors.
                val ctx = scope.get<Any>(Context::class, null, null) as Context
                // newBuilder copies the shared client, keeping its interceptors, connection pool
                // and dispatcher. The interceptors below are added only to the copy that Retrofit
                // uses.
                val client = scope.get<Any>(OkHttpClient::class, null, null) as OkHttpClient
                // OkHttp runs application interceptors in the order they are added, so each
                // request passes device headers, then package version, then analytics. Responses
                // are parsed with Gson into LorneVanApi's declared types.
                Retrofit.Builder().baseUrl(ServiceUrl.of("https://backend.example/api/v1/")).client(client.newBuilder().addInterceptor(DeviceHeadersInterceptor(ctx)).addInterceptor(PackageVersionInterceptor(ctx)).addInterceptor(AnalyticsInterceptor(ctx)).build()).addConverterFactory(GsonConverterFactory.create()).build().create(LorneVanApi::class.java)
            }
            // Uses the fully qualified name because the imported SearchContentViewModel is the
            // search2 class that kind 11 builds.
            18 -> com.ralvolia.feature.search3.ui.screen.SearchContentViewModel(scope.get<Any>(SearchConfigRepository::class, null, null) as SearchConfigRepository)
            19 -> SearchScreenState(scope.get<Any>(Application::class, null, null) as Application, scope.get<Any>(SearchConfigRepository::class, null, null) as SearchConfigRepository)
            20 -> SearchConfigRepositoryImpl(scope.get<Any>(Context::class, null, null) as Context, scope.get<Any>(AlertBannerRepository::class, null, null) as AlertBannerRepository)
            21 -> AlertBannerRepositoryImpl(scope.get<Any>(Context::class, null, null) as Context)
            // ActionCard has to be registered in the scope itself, because nothing passed in
            // params is used.
            22 -> ActionCardViewModel(scope.get<Any>(ActionCard::class, null, null) as ActionCard)
            // Both String lookups use the same unnamed definition. The first throws if none
            // exists, while getOrNull yields null instead.
            23 -> ArticleViewModel(scope.get<Any>(NewsApis::class, null, null) as NewsApis, scope.get<Any>(SearchService::class, null, null) as SearchService, scope.get<Any>(String::class, null, null) as String, scope.getOrNull<Any>(String::class, null, null) as String?)
            // The Int definition is read as a Number and then converted, so a stored boxed value
            // such as 5 becomes the Int 5.
            24 -> CpaOffersViewModel(scope.get<Any>(Context::class, null, null) as Context, scope.get<Any>(CpaRepository::class, null, null) as CpaRepository, scope.get<Any>(String::class, null, null) as String, (scope.get<Any>(Int::class, null, null) as Number).toInt())
            25 -> SponsoredLinkViewModel(scope.get<Any>(SearchService::class, null, null) as SearchService, scope.get<Any>(OkHttpClient::class, null, null) as OkHttpClient)
            26 -> WidgetPopupRepositoryImpl(scope.get<Any>(Context::class, null, null) as Context)
            27 -> WidgetPopupViewModel(scope.get<Any>(WidgetPopupRepository::class, null, null) as WidgetPopupRepository)
            // Takes no dependencies, so every call builds a fresh registrar without touching the
            // scope.
            28 -> DeeplinkRegistrar()
            else -> SpocoContentViewModel(scope.get<Any>(SearchRepository::class, null, null) as SearchRepository)
        }
    }
}
