/*
 * Fills a Koin Module with the definitions of one feature group, picked by the integer id given at
 * construction, so one class serves as several module declarations. Each definition pairs a type
 * with a body object, which is either a numbered instance of one of the dispatcher classes or a
 * reference to a provide function. singleBody registers a singleton, factoryBody a factory that
 * builds anew on each lookup, and workerBody two factories per worker; bind adds a second type
 * under which the same definition is found. Bodies are not run here: Koin runs them at lookup
 * through ModuleDsl.call, which treats each body as a two-argument function of the resolving Scope
 * and the lookup parameters.
 */
package app.featuremodules

import app.di.DefinitionDispatcher
import app.di2.AppDefinitionsLambda
import app.di2.DefinitionFactory
import app.di2.IndexedFunction2
import app.launcher.DefaultLauncherRequester
import app.brivanex.LorneVanApi
import app.deeplink.article.DeeplinkRegistrar
import app.news.topics.NewsTopicCatalog
import app.news.topics.NewsTopicsRepository
import app.offers.CpaOffersViewModel
import app.weather2.WeatherService
import com.ralvolia.feature.weather.work.CurrentTempWorker
import com.ralvolia.feature.review.debug.DebugAppReviewViewModel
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
import domain.WidgetPopupRepository
import io.fentevan.repository.ArticleStateRepository
import io.fentevan.repository.SourcePreferencesRepository
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import reactions.ReactionsDao
import search.remote.SearchService
import app.di2.ReviewConfigDefinitions
import app.di2.ScopeDefinitions
import app.di2.ViewModelDefinitions
import app.di2.provideAllAppsAdsViewModel
import app.di2.provideAppDrawerViewModel
import app.di2.provideArticleStateDao
import app.di2.provideArticleStateRepositoryImpl
import app.di2.provideCpaInstallsViewModel
import app.di2.provideCpaOfferViewModel
import app.di2.provideCustomContentViewModel
import app.di2.provideExploreViewModel
import app.di2.provideFacebookDeferredAppLinkInit
import app.di2.provideGoogleSearchViewModel
import app.di2.provideLauncherSingleton
import app.di2.provideMruDailyResetWorker
import app.di2.provideMruDao
import app.di2.provideMruDatabase
import app.di2.provideMruDatabaseWorker
import app.di2.provideTrendingSearchesWorker
import com.ralvolia.core.google.work.TrendingSearchesWorker
import app.di2.provideMruRepositoryImpl
import app.di2.provideNewsStateDatabase
import app.di2.provideOffersService
import app.di2.providePlatformUserRegistrationWorker
import app.di2.providePreferredSourcesViewModel
import app.di2.provideSadRetainedAnalyticsService
import app.di2.provideSadRetainedAnalyticsWorker
import app.di2.provideSearchInputViewModel
import app.di2.provideSourcePreferenceDao
import app.di2.provideSourcePreferencesRepositoryImpl
import app.di2.provideSuggestionApi
import app.di2.provideTopLevelCategoryViewModel
import app.di2.provideTopRatedViewModel
import com.ralvolia.feature.cpa.ui.viewmodel.TopRatedViewModel
import app.di2.provideTrendsApi
import app.di2.provideWelcomeViewModel
import app.applinks.DeferredAppLinkInit
import app.dsl.factoryBody
import app.dsl.singleBody
import app.dsl.workerBody
import app.launcher.LauncherSingleton
import app.loader.ContextLoaderFactory
import app.location.api.LocationApi
import app.newsstate.ArticleStateDao
import app.newsstate.SourcePreferenceDao
import app.review.AppReviewManager
import app.review.EventScoreTracker
import app.review.ReviewCoordinator
import app.review.ReviewEventScoreTracker
import app.weather2.HurricaneLocalStore
import app.weather2.HurricanesRepository
import app.weather2.RetrofitWeatherApiProvider
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.core.google.vm.GoogleSearchViewModel
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.location.datasource.LocationDataSourceImpl
import com.ralvolia.core.location.service.LocationService
import com.ralvolia.core.location.service.LocationServiceImpl
import com.ralvolia.core.network.NetworkStatusHolder
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.core.search.data.repository.CpaRepositoryImpl
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.core.search.data.repository.SearchRepositoryImpl
import com.ralvolia.core.search.service.EetSearchService
import com.ralvolia.core.data.weather.api.HurricanesApi
import com.ralvolia.core.weather.datasource.WeatherDataSource
import com.ralvolia.core.weather.datasource.WeatherRemoteDataSource
import com.ralvolia.core.weather.repository.hurricane.HurricaneRepository
import com.ralvolia.core.weather.repository.weather.WeatherRepositoryImpl
import com.ralvolia.feature.cpa.installs.CpaInstallsDatabase
import com.ralvolia.feature.cpa.installs.CpaInstallsWorker
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreViewModel
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelCategoryViewModel
import com.ralvolia.feature.cpa.ui.vm.CpaInstallsViewModel
import com.ralvolia.feature.cpa.ui.vm.CpaOfferViewModel
import com.ralvolia.feature.mru.database.MruDatabase
import com.ralvolia.feature.mru.database.dao.MruDao
import com.ralvolia.feature.mru.repository.MruRepository
import com.ralvolia.feature.mru.repository.MruRepositoryImpl
import com.ralvolia.feature.mru.work.MruDailyResetWorker
import com.ralvolia.feature.mru.work.MruDatabaseWorker
import com.ralvolia.feature.notes.db.NoteDatabase
import com.ralvolia.feature.notes.ui.NoteEditViewModel
import com.ralvolia.feature.notes.ui.NotesSortViewModel
import com.ralvolia.feature.offboarding.OffboardingViewModel
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.ralvolia.feature.review.manager.config.CommonEventScores
import com.ralvolia.feature.review.manager.config.ReviewRemoteConfig
import com.ralvolia.launcher3.allapps.AllAppsAdsViewModel
import com.ralvolia.launcher3.allapps.AppDrawerViewModel
import com.ralvolia.launcher3.sad.SadRetainedAnalyticsService
import com.ralvolia.launcher3.sad.SadRetainedAnalyticsWorker
import com.ralvolia.launcher3.work.PlatformUserRegistrationWorker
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
import com.ralvolia.news.core.ui.compose.main.PreferredSourcesViewModel
import com.ralvolia.news.core.ui.compose.search.SearchInputViewModel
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
import com.ralvolia.news.launcher.custom.CustomContentViewModel
import com.ralvolia.news.launcher.data.local.NewsStateDatabase
import com.ralvolia.news.launcher.data.repository.ArticleStateRepositoryImpl
import com.ralvolia.news.launcher.data.repository.SourcePreferencesRepositoryImpl
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel as WelcomeViewModel
import cpa.offers.CpaOffersController
import cpa.offers.CpaOffersService
import deeplink.DeeplinkRegistry
import deeplink.DeeplinkRouter
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.ArticleUseCase
import io.fentevan.domain.usecase.AttestationCodec
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SessionUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.fentevan.repository.ArticleRepositoryImpl
import io.fentevan.repository.FeedRepositoryImpl
import io.fentevan.repository.PreferencesRepositoryImpl
import io.fentevan.repository.SourceRepositoryImpl
import io.fentevan.repository.TrendingRepositoryImpl
import io.fentevan.repository.UserRepository
import io.fentevan.repository.UserRepositoryImpl
import io.fentevan.repository.VideoRepositoryImpl
import io.fentevan.viewmodel.FeedViewModel
import io.fentevan.viewmodel.PreferencesViewModel
import velreno.LocationRepository
import notes.db.NoteDao
import notificationdb.NotificationRecordDao
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import retrofit2.Retrofit
import com.ralvolia.feature.review.dialog.DefaultReviewScreenDataProvider
import com.ralvolia.feature.review.dialog.ReviewScreenDataProvider
import review.ReviewTracker
import search.api.CpaOffersApi
import search.remote.CpaServiceFactory
import search.remote.SponsoredSearchRepository
import velreno.NewsLocationsDao

/**
 * Declarations of the feature modules, chosen by [id]; invoked with the [Module] to fill. The
 * bodies are those of [DefinitionDispatcher], [DefinitionFactory], [ScopeDefinitions], [ViewModelDefinitions] and the
 * provide functions of app.di2. View models are factories: the Koin view-model factory resolves
 * them by class.
 */
class FeatureModuleDeclarations(val id: Int) : (Any?) -> Any? {
    /**
     * Called by ModuleDsl.module inside Koin's module builder with the Module under construction;
     * the cast throws when anything else, including null, is passed.
     */
    override fun invoke(p1: Any?): Any? {
        val module = p1 as Module
        // Only ids 0, 5, 7, 13, 18, 23, 26 and 27 declare anything. Any other id returns normally
        // and leaves the module unchanged, so a wrong id shows up only later, as a missing
        // definition at lookup.
        when (id) {
            // Core services: deep links, location, news APIs, search.
            0 -> with(module) {
                // The body is stored, not called. A body that is not a two-argument function, or
                // one that returns null or a value that is not a DeeplinkRouter, throws only when
                // the singleton is first built. With createdAtStart left false, that happens on
                // first lookup unless the module itself was created with createdAtStart.
                singleBody<DeeplinkRouter>(DefinitionDispatcher(7))
                singleBody<LocationApi>(DefinitionDispatcher(8))
                // bind registers LocationDataSource as an extra type of this definition, so
                // lookups by LocationDataSource and by LocationDataSourceImpl return one shared
                // instance. Without it, code asking for the interface would not reach this
                // definition.
                singleBody<LocationDataSourceImpl>(DefinitionDispatcher(9)) bind LocationDataSource::class
                singleBody<LocationServiceImpl>(DefinitionDispatcher(10)) bind LocationService::class
                singleBody<NetworkStatusHolder>(DefinitionDispatcher(11))
                singleBody<ContextLoaderFactory>(DefinitionDispatcher(12))
                singleBody<NewsApis>(DefinitionDispatcher(13))
                singleBody<RealtimeNewsApis>(DefinitionDispatcher(14))
                singleBody<CpaServiceFactory>(DefinitionDispatcher(15))
                // The body's result is cast to SponsoredSearchRepository, and the same instance
                // answers lookups of SearchService.
                singleBody<SponsoredSearchRepository>(DefinitionDispatcher(16)) bind SearchService::class
                singleBody<CpaRepositoryImpl>(DefinitionDispatcher(17)) bind CpaRepository::class
                singleBody<SearchRepositoryImpl>(DefinitionDispatcher(18)) bind SearchRepository::class
                // Built for the Activity passed as the lookup's parameter.
                factoryBody<EetSearchService>(DefinitionDispatcher(19))
                // The shared HTTP client; its users add their own interceptors on newBuilder().
                singleBody<OkHttpClient>({ _: Scope, _: ParametersHolder -> OkHttpClient() })
                // Search screens, the widget popup, deep-link registrar and review debug screen
                // (the bodies of DefinitionFactory).
                factoryBody<DebugAppReviewViewModel>(DefinitionFactory(0))
                // A singleton among mostly factory DefinitionFactory bodies. The catalog class and
                // the NewsTopicsRepository type share one instance.
                singleBody<NewsTopicCatalog>(DefinitionFactory(1)) bind NewsTopicsRepository::class
                factoryBody<ContentViewModel>(DefinitionFactory(2))
                factoryBody<NewsTopicsViewModel>(DefinitionFactory(3))
                factoryBody<SearchHistoryViewModel>(DefinitionFactory(4))
                factoryBody<SearchViewModel>(DefinitionFactory(5))
                factoryBody<PostsViewModel>(DefinitionFactory(6))
                // The database, the DAO and the ads cache are singletons, so every view model
                // built by the surrounding factories that resolves them within one Koin
                // application gets the same instance.
                singleBody<Search2Database>(DefinitionFactory(7))
                singleBody<ReactionsDao>(DefinitionFactory(8))
                singleBody<SearchAdsCache>(DefinitionFactory(9))
                factoryBody<SearchActionsViewModel>(DefinitionFactory(10))
                factoryBody<SearchContentViewModel>(DefinitionFactory(11))
                factoryBody<SearchSuggestViewModel>(DefinitionFactory(12))
                factoryBody<SponsoredPostViewModel>(DefinitionFactory(13))
                factoryBody<TrendingSearchViewModel>(DefinitionFactory(14))
                factoryBody<MoreViewModel>(DefinitionFactory(15))
                factoryBody<NewsContentViewModel>(DefinitionFactory(16))
                // Registered under the qualifier "search.launcher_apis". A lookup must pass
                // named("search.launcher_apis") to reach it, and an unqualified LorneVanApi lookup
                // does not match this definition.
                singleBody<LorneVanApi>(DefinitionFactory(17), named("search.launcher_apis"))
                // Spelled out in full because the search2 SearchContentViewModel is imported under
                // the same simple name. The two are separate classes with separate definitions, so
                // changing this to the short name would register the search2 class a second time.
                factoryBody<com.ralvolia.feature.search3.ui.screen.SearchContentViewModel>(DefinitionFactory(18))
                // A factory, so each lookup gets a fresh SearchScreenState rather than one shared
                // across screens.
                factoryBody<SearchScreenState>(DefinitionFactory(19))
                singleBody<SearchConfigRepositoryImpl>(DefinitionFactory(20)) bind SearchConfigRepository::class
                singleBody<AlertBannerRepositoryImpl>(DefinitionFactory(21)) bind AlertBannerRepository::class
                factoryBody<ActionCardViewModel>(DefinitionFactory(22))
                factoryBody<ArticleViewModel>(DefinitionFactory(23))
                factoryBody<CpaOffersViewModel>(DefinitionFactory(24))
                factoryBody<SponsoredLinkViewModel>(DefinitionFactory(25))
                singleBody<WidgetPopupRepositoryImpl>(DefinitionFactory(26)) bind WidgetPopupRepository::class
                factoryBody<WidgetPopupViewModel>(DefinitionFactory(27))
                // DeeplinkRegistry is also bound at id 13, to NewsDeeplinkRegistration, so two
                // definitions in the application carry it as a secondary type.
                singleBody<DeeplinkRegistrar>(DefinitionFactory(28)) bind DeeplinkRegistry::class
                factoryBody<SpocoContentViewModel>(DefinitionFactory(29))
            }
            // Weather: APIs, data sources and repositories.
            5 -> with(module) {
                // DefinitionDispatcher bodies 20 to 25 here continue the numbering used at id 0 (7
                // to 19) and go on at id 7 (26 to 29), so across these groups no dispatcher index
                // appears twice.
                singleBody<HurricanesApi>(DefinitionDispatcher(20))
                singleBody<WeatherRemoteDataSource>(DefinitionDispatcher(21)) bind WeatherDataSource::class
                singleBody<HurricaneRepository>(DefinitionDispatcher(22))
                singleBody<WeatherRepositoryImpl>(DefinitionDispatcher(23))
                // HurricanesRepository is a different class from the HurricaneRepository singleton
                // above. This one is also found as HurricaneLocalStore.
                singleBody<HurricanesRepository>(DefinitionDispatcher(24)) bind HurricaneLocalStore::class
                // The same instance answers lookups of WeatherService.
                singleBody<RetrofitWeatherApiProvider>(DefinitionDispatcher(25)) bind WeatherService::class
                // The current temperature that NewsLauncherApp schedules hourly for the search notification.
                workerBody<CurrentTempWorker>({ scope: Scope, _: ParametersHolder -> CurrentTempWorker(scope.get(), scope.get()) })
            }
            // CPA offers and installs.
            7 -> with(module) {
                // workerBody adds two factories for one body. One is keyed by CpaInstallsWorker's
                // class, and the other is keyed as ListenableWorker with the class name as
                // qualifier. The body therefore runs, and builds a new worker, on every lookup
                // through either key.
                workerBody<CpaInstallsWorker>(DefinitionDispatcher(26))
                singleBody<CpaInstallsDatabase>(DefinitionDispatcher(27))
                singleBody<CpaOffersApi>(DefinitionDispatcher(28))
                singleBody<CpaOffersController>(DefinitionDispatcher(29))
                // A function reference serves as the body. ModuleDsl.call casts it to a
                // two-argument function and passes the Scope and then the ParametersHolder, so
                // provideOffersService must take two parameters in that order. A mismatch surfaces
                // only when the definition is resolved.
                singleBody<CpaOffersService>(::provideOffersService)
                factoryBody<CpaOfferViewModel>(::provideCpaOfferViewModel)
                factoryBody<CpaInstallsViewModel>(::provideCpaInstallsViewModel)
                factoryBody<TopLevelCategoryViewModel>(::provideTopLevelCategoryViewModel)
                factoryBody<ExploreViewModel>(::provideExploreViewModel)
                factoryBody<TopRatedViewModel>(::provideTopRatedViewModel)
            }
            // News screens, their workers and the news databases.
            13 -> with(module) {
                // ViewModelDefinitions bodies 0 to 29 fill this group in order. They build
                // singletons and workers as well as view models; the register call chosen on each
                // line, not the body, decides whether the result is shared, rebuilt per lookup or
                // registered as a worker.
                singleBody<NewsDeeplinkRegistration>(ViewModelDefinitions(0)) bind DeeplinkRegistry::class
                factoryBody<SearchResultsViewModel>(ViewModelDefinitions(1))
                factoryBody<TrendingNewsViewModel>(ViewModelDefinitions(2))
                factoryBody<ArticleEventsViewModel>(ViewModelDefinitions(3))
                factoryBody<NewsUserViewModel>(ViewModelDefinitions(4))
                workerBody<DatabaseCleanupWorker>(ViewModelDefinitions(5))
                workerBody<EveningWeatherNotificationWorker>(ViewModelDefinitions(6))
                workerBody<MorningBriefNotificationWorker>(ViewModelDefinitions(7))
                // Fully qualified because velreno.LocationRepository is imported under the same
                // simple name. The singleton is the velreno class, and lookups of
                // velreno.api.LocationRepository get that same instance.
                singleBody<LocationRepository>(ViewModelDefinitions(8)) bind velreno.api.LocationRepository::class
                workerBody<PreferredSourcesNotificationWorker>(ViewModelDefinitions(9))
                workerBody<TopStoriesNotificationWorker>(ViewModelDefinitions(10))
                // Only DefaultReviewScreenDataProvider is built, and ReviewScreenDataProvider
                // lookups receive that instance.
                singleBody<DefaultReviewScreenDataProvider>(ViewModelDefinitions(11)) bind ReviewScreenDataProvider::class
                workerBody<WidgetSyncWorker>(ViewModelDefinitions(12))
                factoryBody<AppwidgetSourcesViewModel>(ViewModelDefinitions(13))
                factoryBody<BrowseSourceViewModel>(ViewModelDefinitions(14))
                factoryBody<BrowseSourcesViewModel>(ViewModelDefinitions(15))
                factoryBody<FollowingNewsViewModel>(ViewModelDefinitions(16))
                factoryBody<SavedArticlesViewModel>(ViewModelDefinitions(17))
                factoryBody<LocalNewsViewModel>(ViewModelDefinitions(18))
                factoryBody<LocationSearchViewModel>(ViewModelDefinitions(19))
                factoryBody<ManageLocationsViewModel>(ViewModelDefinitions(20))
                factoryBody<PreviewArticlesViewModel>(ViewModelDefinitions(21))
                factoryBody<PreviewLocationViewModel>(ViewModelDefinitions(22))
                factoryBody<DeferredArticleViewModel>(ViewModelDefinitions(23))
                factoryBody<DynamicCategoryViewModel>(ViewModelDefinitions(24))
                factoryBody<NewsCategoryViewModel>(ViewModelDefinitions(25))
                factoryBody<NewsMainViewModel>(ViewModelDefinitions(26))
                singleBody<NewsLocationsDatabase>(ViewModelDefinitions(27))
                singleBody<NewsLocationsDao>(ViewModelDefinitions(28))
                singleBody<NewsNotificationRecordDatabase>(ViewModelDefinitions(29))
            }
            // Content API (FenteVan), notes, offboarding and app review.
            18 -> with(module) {
                // Declaration order within a group does not decide build order. Each body runs
                // when its type is first resolved, so a definition may depend on one declared
                // further down, such as a DAO declared before its database.
                singleBody<NotificationRecordDao>(ScopeDefinitions(0))
                singleBody<NoteDatabase>(ScopeDefinitions(1))
                singleBody<NoteDao>(ScopeDefinitions(2))
                factoryBody<NoteEditViewModel>(ScopeDefinitions(3))
                factoryBody<NotesSortViewModel>(ScopeDefinitions(4))
                factoryBody<OffboardingViewModel>(ScopeDefinitions(5))
                singleBody<ArticleStateUseCase>(ScopeDefinitions(6))
                singleBody<SourcePreferencesUseCase>(ScopeDefinitions(7))
                singleBody<ArticleUseCase>(ScopeDefinitions(8))
                singleBody<SessionUseCase>(ScopeDefinitions(9))
                // Qualified as "FenteVanRetrofit". Only lookups passing that name reach this
                // Retrofit; an unqualified Retrofit lookup does not resolve to it.
                singleBody<Retrofit>(ScopeDefinitions(10), named("FenteVanRetrofit"))
                // Among the repository implementations here, only UserRepositoryImpl is bound to
                // an interface. The others are found only by their own class, so asking for an
                // interface type gets nothing from this group except UserRepository.
                singleBody<FeedRepositoryImpl>(ScopeDefinitions(11))
                singleBody<UserRepositoryImpl>(ScopeDefinitions(12)) bind UserRepository::class
                singleBody<PreferencesRepositoryImpl>(ScopeDefinitions(13))
                singleBody<ArticleRepositoryImpl>(ScopeDefinitions(14))
                singleBody<SourceRepositoryImpl>(ScopeDefinitions(15))
                singleBody<TrendingRepositoryImpl>(ScopeDefinitions(16))
                singleBody<VideoRepositoryImpl>(ScopeDefinitions(17))
                singleBody<AttestationCodec>(ScopeDefinitions(18))
                singleBody<EnrichedSourcesUseCase>(ScopeDefinitions(19))
                singleBody<FilteredArticlesUseCase>(ScopeDefinitions(20))
                factoryBody<FeedViewModel>(ScopeDefinitions(21))
                factoryBody<PreferencesViewModel>(ScopeDefinitions(22))
                factoryBody<ReviewViewModel>(ScopeDefinitions(23))
                singleBody<AppReviewManager>(ScopeDefinitions(24))
                // ReviewEventScoreTracker and EventScoreTracker are two separate singletons with
                // no bind between them. Koin matches the declared type exactly, so asking for one
                // never yields the other's instance.
                singleBody<ReviewEventScoreTracker>(ScopeDefinitions(25))
                singleBody<EventScoreTracker>(ScopeDefinitions(26))
                singleBody<ReviewCoordinator>(ScopeDefinitions(27))
                singleBody<ReviewRemoteConfig>(ScopeDefinitions(28))
                singleBody<ReviewTracker>(ScopeDefinitions(29))
            }
            // Launcher: app drawer, MRU, retained-user analytics, Google search, news state,
            // welcome and custom content.
            26 -> with(module) {
                // Every body in this group except the last is a provide function reference from
                // app.di2, and each is subject to the same two-parameter shape that ModuleDsl.call
                // imposes.
                singleBody<SadRetainedAnalyticsService>(::provideSadRetainedAnalyticsService)
                workerBody<SadRetainedAnalyticsWorker>(::provideSadRetainedAnalyticsWorker)
                factoryBody<AppDrawerViewModel>(::provideAppDrawerViewModel)
                factoryBody<AllAppsAdsViewModel>(::provideAllAppsAdsViewModel)
                workerBody<MruDatabaseWorker>(::provideMruDatabaseWorker)
                workerBody<MruDailyResetWorker>(::provideMruDailyResetWorker)
                // MruRepositoryImpl is also found as MruRepository.
                singleBody<MruRepositoryImpl>(::provideMruRepositoryImpl) bind MruRepository::class
                singleBody<MruDao>(::provideMruDao)
                singleBody<MruDatabase>(::provideMruDatabase)
                workerBody<PlatformUserRegistrationWorker>(::providePlatformUserRegistrationWorker)
                singleBody<LauncherSingleton>(::provideLauncherSingleton)
                singleBody<DeferredAppLinkInit>(::provideFacebookDeferredAppLinkInit)
                singleBody<GoogleSearchTrendsApi>(::provideTrendsApi)
                workerBody<TrendingSearchesWorker>(::provideTrendingSearchesWorker)
                singleBody<GoogleSearchSuggestApi>(::provideSuggestionApi)
                factoryBody<GoogleSearchViewModel>(::provideGoogleSearchViewModel)
                // This PreferredSourcesViewModel is the news.core.ui.compose.main class. The
                // welcome screen's class of the same simple name is imported as WelcomeViewModel
                // and registered separately below, so each has its own definition.
                factoryBody<PreferredSourcesViewModel>(::providePreferredSourcesViewModel)
                singleBody<NewsStateDatabase>(::provideNewsStateDatabase)
                singleBody<ArticleStateDao>(::provideArticleStateDao)
                singleBody<SourcePreferenceDao>(::provideSourcePreferenceDao)
                // The implementations come from the launcher package and the interfaces from
                // io.fentevan.repository; a lookup by either type gets the shared instance.
                singleBody<ArticleStateRepositoryImpl>(::provideArticleStateRepositoryImpl) bind ArticleStateRepository::class
                singleBody<SourcePreferencesRepositoryImpl>(::provideSourcePreferencesRepositoryImpl) bind SourcePreferencesRepository::class
                factoryBody<WelcomeViewModel>(::provideWelcomeViewModel)
                factoryBody<CustomContentViewModel>(::provideCustomContentViewModel)
                factoryBody<SearchInputViewModel>(::provideSearchInputViewModel)
                // The default-home requester of the Activity passed as the lookup's parameter.
                factoryBody<DefaultLauncherRequester>(IndexedFunction2(0, 0.toByte()))
            }
            // App review configuration, owned by this module declaration (id 23).
            23 -> with(module) {
                // this@FeatureModuleDeclarations is the declaration object being invoked, here the
                // one with id 23. Both ReviewConfigDefinitions bodies receive it along with their
                // own index.
                val owner = this@FeatureModuleDeclarations
                singleBody<AppReviewConfig>(ReviewConfigDefinitions(owner, 0))
                singleBody<CommonEventScores>(ReviewConfigDefinitions(owner, 1))
            }
            // Wallpapers, the weather database and the weather screens (module declarations 1 to
            // 3 of AppDefinitionsLambda).
            27 -> {
                // The three AppDefinitionsLambda declarations write into this same module, in the
                // order 1, 2, 3. Their definitions therefore load and unload with this module
                // rather than as modules of their own.
                AppDefinitionsLambda(1).invoke(module)
                AppDefinitionsLambda(2).invoke(module)
                AppDefinitionsLambda(3).invoke(module)
            }
            // Any other id declares nothing.
            else -> Unit
        }
        // The value is ignored. ModuleDsl.module runs this inside Koin's module builder, whose
        // block returns Unit, so only the definitions added to the module take effect.
        return Unit
    }
}
