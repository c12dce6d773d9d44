/*
 * Builds the objects behind many dependency-injection definitions from one class: invoke switches
 * on the kind fixed at construction, and each branch treats its two arguments differently. Kind 0
 * turns a JSON object and a key into a License, and kind 1 forwards a cancellation signal and a
 * callback. Every other branch takes a Koin Scope and a ParametersHolder, pulls each constructor
 * dependency from the scope by type, and returns a new instance. Several branches build Retrofit
 * API clients by extending a shared OkHttpClient with interceptors. The suppressions let this file
 * reach members not normally visible outside their module, and the opt-in covers the experimental
 * Room setter used for the installs database.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.room.ExperimentalRoomApi::class)

package app.di

import com.ralvolia.core.network.ServiceUrl
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.room.Room
import androidx.work.WorkerParameters
import app.dallanix.LoadedAdRegistry
import app.config2.ApiResourceIds
import app.config3.ApiConfig
import app.location.api.LocationApi
import app.loader.ContextLoaderFactory
import app.weather2.HurricaneLocalStore
import app.weather2.HurricanesRepository
import app.weather2.RetrofitWeatherApiProvider
import app.weather2.WeatherService
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.attribution.AttributionManager
import com.ralvolia.core.auth.AuthHelper
import com.ralvolia.core.auth.data.UserChangeListener
import com.ralvolia.core.auth.di.UserChangeListeners
import org.koin.core.qualifier.named
import com.ralvolia.core.auth.data.UserDataStore
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.location.datasource.LocationDataSourceImpl
import com.ralvolia.core.location.service.LocationService
import com.ralvolia.core.location.service.LocationServiceImpl
import com.ralvolia.core.network.NetworkStatusHolder
import com.ralvolia.core.search.data.repository.CpaRepositoryImpl
import com.ralvolia.core.search.data.repository.SearchRepositoryImpl
import com.ralvolia.core.search.service.EetSearchService
import com.ralvolia.core.data.weather.api.HurricanesApi
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl
import com.ralvolia.core.weather.datasource.WeatherDataSource
import com.ralvolia.core.weather.datasource.WeatherRemoteDataSource
import com.ralvolia.core.weather.repository.hurricane.HurricaneRepository
import com.ralvolia.core.weather.repository.weather.WeatherRepositoryImpl
import com.ralvolia.feature.cpa.installs.CpaInstallsDatabase
import com.ralvolia.feature.cpa.installs.CpaInstallsWorker
import com.mikepenz.aboutlibraries.entity.License
import retrofit2.converter.gson.GsonConverterFactory
import cpa.offers.CpaOffersController
import cpa.offers.CpaOffersService
import search.api.CpaOffersApi
import search.remote.CpaServiceFactory
import search.remote.SearchService
import search.remote.SponsoredSearchRepository
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import tracking.AnalyticsInterceptor
import network.ApiKeyInterceptor
import network.DeviceHeadersInterceptor
import network.PackageVersionInterceptor
import deeplink.DeeplinkRegistry
import deeplink.DeeplinkRouter
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Shared body of several two-argument definitions; [kind] selects which one runs.
 */
class DefinitionDispatcher(val kind: Int) : (Any?, Any?) -> Any? {

  // The first argument is not used.
  constructor(ignored: Any?, kind: Int) : this(kind)

  /**
   * Each branch casts the raw arguments to the types it expects, so arguments of the wrong types
   * for the kind throw ClassCastException before anything is built. The declared return type is
   * Any, and kind 1 returns Unit rather than a built object.
   */
  override fun invoke(firstArg: Any?, secondArg: Any?): Any {
    // The kind never changes for an instance, so one instance always runs the same branch. Kinds 0
    // through 28 have their own branches, and any other value, including a negative one, falls
    // through to else.
    when (this.kind) {
      0 -> {
        val firstArgument = firstArg as JSONObject
        val keyArgument = secondArg as String
        // getString throws JSONException when name is absent, so name is the only required field.
        // The optString calls below return an empty string for absent keys instead of throwing.
        val name = firstArgument.getString("name")
        val url = firstArgument.optString("url")
        val year = firstArgument.optString("year")
        val spdxId = firstArgument.optString("spdxId")
        val content = firstArgument.optString("content")
        return License(name, url, year, spdxId, content, keyArgument)
      }
      1 -> {
        // The cast accepts a null signal; only the callback must be non-null.
        val firstArgument = firstArg as CancellationSignal?
        val secondArgument = secondArg as () -> Unit
        CredentialProviderController.Companion.cancelOrCallbackExceptionOrResult(firstArgument,
            secondArgument)
        // Unit is returned explicitly because invoke must produce a value even in this branch,
        // which only has side effects.
        return Unit
      }
      2 -> {
        // Neither the scope nor the parameters are used here, but the casts still fail at once if
        // the caller passes other types.
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        return LoadedAdRegistry()
      }
      3 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        // Resolution is by type, with no qualifier and no parameters, so whichever Context the
        // container binds is used. Koin throws if no Context definition exists.
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val contextDependency = contextDefinition as Context
        return AnalyticsManager2(contextDependency)
      }
      4 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        // Application is resolved separately from Context, so the branches that use each one need
        // their own binding.
        val applicationDefinition = singleInstance.get<Any>(Application::class, null, null)
        val applicationDependency = applicationDefinition as Application
        return AttributionManager(applicationDependency)
      }
      5 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val applicationDefinition = singleInstance.get<Any>(Application::class, null, null)
        val applicationArgument = applicationDefinition as Application
        // The listener list is registered as one definition under the UserChangeListeners
        // qualifier (ServiceModules), so it is read by that qualifier. The list may be empty.
        val listDefinition = singleInstance.get<List<UserChangeListener>>(named<UserChangeListeners>())
        return UserDataStore(applicationArgument, listDefinition)
      }
      6 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val userDataStoreDefinition = singleInstance.get<Any>(UserDataStore::class, null, null)
        val userDataStoreDependency = userDataStoreDefinition as UserDataStore
        return AuthHelper(userDataStoreDependency)
      }
      7 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        // getAll collects every instance bound to DeeplinkRegistry in the container, so the router
        // gets an empty list when none is bound.
        val listDefinition = singleInstance.getAll<DeeplinkRegistry>(DeeplinkRegistry::class)
        return DeeplinkRouter(listDefinition)
      }
      8 -> {
        val factory = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = factory.get<Any>(Context::class, null, null)
        val contextArgument = contextDefinition as Context
        // The shared client is copied with newBuilder below, so the interceptors added for this
        // API do not change the client other definitions receive. The copy still shares the
        // connection pool and dispatcher of the original.
        val okHttpClientDefinition = factory.get<Any>(OkHttpClient::class, null, null)
        val okHttpClient = okHttpClientDefinition as OkHttpClient
        val retrofitBuilder = Retrofit.Builder()
        // An empty resource value counts as missing.
        val hostValue = contextArgument.getString(ApiResourceIds.eastendapps_api_host)
            .takeIf { it.isNotEmpty() }
        // A missing host stops creation before the API key is read, so when both resources are
        // missing only the host is reported.
        val hostName = hostValue ?: throw IllegalArgumentException("Missing Northwind API host")
        // The base keeps its trailing slash, which Retrofit requires for relative endpoint paths.
        // For a host value h, requests resolve under h followed by /places/ over https.
        val baseUrl = "https://$hostName/places/"
        retrofitBuilder.baseUrl(ServiceUrl.of(baseUrl))
        val clientBuilder = okHttpClient.newBuilder()
        val keyValue = contextArgument.getString(ApiResourceIds.eastendapps_api_key)
            .takeIf { it.isNotEmpty() }
        // Interceptors run in the order they are added: the API key header comes first, then
        // device headers, package version and analytics. Each later interceptor sees a request
        // that already carries the key.
        val apiClient = clientBuilder
            .addInterceptor(ApiKeyInterceptor("X-API-KEY",
                keyValue ?: throw IllegalArgumentException("Missing Northwind API key")))
            .addInterceptor(DeviceHeadersInterceptor(contextArgument))
            .addInterceptor(PackageVersionInterceptor(contextArgument))
            .addInterceptor(AnalyticsInterceptor(contextArgument))
            .build()
        // Retrofit uses the extended client rather than the shared one, so only this API's calls
        // carry these headers.
        retrofitBuilder.client(apiClient)
        val retrofitFactory = GsonConverterFactory.create()
        retrofitBuilder.addConverterFactory(retrofitFactory)
        val retrofitInstance = retrofitBuilder.build()
        // Each run of this branch builds a new Retrofit instance. The returned LocationApi is a
        // proxy whose calls go through the client and the Gson converter set above.
        return retrofitInstance.create(LocationApi::class.java)
      }
      9 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val contextDependency = contextDefinition as Context
        // Resolving LocationService may in turn resolve further definitions, so a failure in any
        // of them, such as an empty host or key resource, surfaces at this call.
        val locationServiceDefinition = singleInstance.get<Any>(LocationService::class, null, null)
        val locationServiceDependency = locationServiceDefinition as LocationService
        return LocationDataSourceImpl(contextDependency, locationServiceDependency)
      }
      10 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        // LocationApi comes from the scope. In this class, kind 8 builds a LocationApi and throws
        // when the host or key resource is empty.
        val locationApiDefinition = singleInstance.get<Any>(LocationApi::class, null, null)
        val locationApi = locationApiDefinition as LocationApi
        return LocationServiceImpl(locationApi)
      }
      11 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        // NetworkStatusHolder takes no dependencies, so the scope and parameters go unused.
        return NetworkStatusHolder()
      }
      12 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val appContext = contextDefinition as Context
        return ContextLoaderFactory(appContext)
      }
      13 -> {
        val factory = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = factory.get<Any>(Context::class, null, null)
        val contextArgument = contextDefinition as Context
        val okHttpClientDefinition = factory.get<Any>(OkHttpClient::class, null, null)
        val okHttpClient = okHttpClientDefinition as OkHttpClient
        val retrofitBuilder = Retrofit.Builder()
        // This news API uses a fixed base and adds only device headers, with no API key, package
        // version or analytics interceptor, unlike the places and weather branches.
        retrofitBuilder.baseUrl(ServiceUrl.of("https://news.northwind.example/api/v1/news/"))
        val apiClient = okHttpClient.newBuilder()
            .addInterceptor(DeviceHeadersInterceptor(contextArgument))
            .build()
        retrofitBuilder.client(apiClient)
        val retrofitFactory = GsonConverterFactory.create()
        retrofitBuilder.addConverterFactory(retrofitFactory)
        val retrofitInstance = retrofitBuilder.build()
        return retrofitInstance.create(NewsApis::class.java)
      }
      14 -> {
        val factory = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = factory.get<Any>(Context::class, null, null)
        val contextArgument = contextDefinition as Context
        val okHttpClientDefinition = factory.get<Any>(OkHttpClient::class, null, null)
        val okHttpClient = okHttpClientDefinition as OkHttpClient
        val retrofitBuilder = Retrofit.Builder()
        // This branch matches kind 13 except for the realtime base path and the RealtimeNewsApis
        // interface; both branches set up their clients the same way.
        retrofitBuilder.baseUrl(ServiceUrl.of("https://news.northwind.example/api/v1/realtime/"))
        val apiClient = okHttpClient.newBuilder()
            .addInterceptor(DeviceHeadersInterceptor(contextArgument))
            .build()
        retrofitBuilder.client(apiClient)
        val retrofitFactory = GsonConverterFactory.create()
        retrofitBuilder.addConverterFactory(retrofitFactory)
        val retrofitInstance = retrofitBuilder.build()
        return retrofitInstance.create(RealtimeNewsApis::class.java)
      }
      15 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val appContext = contextDefinition as Context
        val okHttpClientDefinition = singleInstance.get<Any>(OkHttpClient::class, null, null)
        val okHttpClient = okHttpClientDefinition as OkHttpClient
        // The factory receives the shared client unchanged, without any of the interceptors the
        // Retrofit branches in this class add.
        return CpaServiceFactory(appContext, okHttpClient)
      }
      16 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val contextDependency = contextDefinition as Context
        val okHttpClientDefinition = singleInstance.get<Any>(OkHttpClient::class, null, null)
        val okHttpClientDependency = okHttpClientDefinition as OkHttpClient
        val googleSearchSuggestApiDefinition =
            singleInstance.get<Any>(GoogleSearchSuggestApi::class, null, null)
        val googleSearchSuggestApi = googleSearchSuggestApiDefinition as GoogleSearchSuggestApi
        val googleSearchTrendsApiDefinition =
            singleInstance.get<Any>(GoogleSearchTrendsApi::class, null, null)
        val googleSearchTrendsApi = googleSearchTrendsApiDefinition as GoogleSearchTrendsApi
        // All four dependencies come from the scope by type, so Context, OkHttpClient and both
        // search APIs each need a binding before this repository can be built.
        return SponsoredSearchRepository(contextDependency, okHttpClientDependency, googleSearchSuggestApi, googleSearchTrendsApi)
      }
      17 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val appContext = contextDefinition as Context
        val cpaServiceFactoryDefinition = singleInstance.get<Any>(CpaServiceFactory::class, null, null)
        val cpaServiceFactory = cpaServiceFactoryDefinition as CpaServiceFactory
        // Kind 15 in this class builds a CpaServiceFactory from the same Context and the shared
        // client.
        return CpaRepositoryImpl(appContext, cpaServiceFactory)
      }
      18 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val appContext = contextDefinition as Context
        val searchServiceDefinition = singleInstance.get<Any>(SearchService::class, null, null)
        val searchService = searchServiceDefinition as SearchService
        return SearchRepositoryImpl(appContext, searchService)
      }
      19 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        // The Activity comes from the parameters passed where the injection happens, not from the
        // scope, so callers must supply it as the first parameter. Koin throws if no parameter is
        // there, and a value that is not an Activity fails the cast below.
        val activityParameter = arguments.elementAt<Any>(0, Activity::class)
        val activity = activityParameter as Activity
        return EetSearchService(activity)
      }
      20 -> {
        val factory = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = factory.get<Any>(Context::class, null, null)
        val contextArgument = contextDefinition as Context
        val okHttpClientDefinition = factory.get<Any>(OkHttpClient::class, null, null)
        val okHttpClient = okHttpClientDefinition as OkHttpClient
        val retrofitBuilder = Retrofit.Builder()
        // An empty resource value counts as missing.
        val hostValue = contextArgument.getString(ApiConfig.eastendapps_api_host)
            .takeIf { it.isNotEmpty() }
        val hostName = hostValue ?: throw IllegalArgumentException("Missing Northwind API host")
        // For a host value h, hurricane requests resolve under h followed by /weather/ over https.
        val baseUrl = "https://$hostName/weather/"
        retrofitBuilder.baseUrl(ServiceUrl.of(baseUrl))
        val clientBuilder = okHttpClient.newBuilder()
        val keyValue = contextArgument.getString(ApiConfig.eastendapps_api_key)
            .takeIf { it.isNotEmpty() }
        // The interceptor order is the same as in kind 8: the key header first, then device,
        // package version and analytics headers.
        val apiClient = clientBuilder
            .addInterceptor(ApiKeyInterceptor("X-API-KEY",
                keyValue ?: throw IllegalArgumentException("Missing Northwind API key")))
            .addInterceptor(DeviceHeadersInterceptor(contextArgument))
            .addInterceptor(PackageVersionInterceptor(contextArgument))
            .addInterceptor(AnalyticsInterceptor(contextArgument))
            .build()
        retrofitBuilder.client(apiClient)
        val retrofitFactory = GsonConverterFactory.create()
        retrofitBuilder.addConverterFactory(retrofitFactory)
        val retrofitInstance = retrofitBuilder.build()
        return retrofitInstance.create(HurricanesApi::class.java)
      }
      21 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val weatherServiceDefinition = singleInstance.get<Any>(WeatherService::class, null, null)
        val weatherService = weatherServiceDefinition as WeatherService
        return WeatherRemoteDataSource(weatherService)
      }
      22 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val hurricaneLocalStoreDefinition =
            singleInstance.get<Any>(HurricaneLocalStore::class, null, null)
        val hurricaneLocalStore = hurricaneLocalStoreDefinition as HurricaneLocalStore
        // This repository reads from HurricaneLocalStore, whereas HurricanesRepository in kind 24
        // reads from HurricanesApi; the two similarly named repositories have different sources.
        return HurricaneRepository(hurricaneLocalStore)
      }
      23 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val locationDataSourceDefinition = singleInstance.get<Any>(LocationDataSource::class, null, null)
        val locationDataSource = locationDataSourceDefinition as LocationDataSource
        val weatherDataSourceDefinition = singleInstance.get<Any>(WeatherDataSource::class, null, null)
        val weatherDataSource = weatherDataSourceDefinition as WeatherDataSource
        // The concrete WeatherDataDao_Impl type is requested, so a binding under an interface type
        // alone would not satisfy this lookup.
        val weatherDataDaoDefinition = singleInstance.get<Any>(WeatherDataDao_Impl::class, null, null)
        val weatherDataDao = weatherDataDaoDefinition as WeatherDataDao_Impl
        return WeatherRepositoryImpl(locationDataSource, weatherDataSource, weatherDataDao)
      }
      24 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val hurricanesApiDefinition = singleInstance.get<Any>(HurricanesApi::class, null, null)
        val hurricanesApi = hurricanesApiDefinition as HurricanesApi
        // HurricanesApi is built by kind 20 in this class, so creating this repository fails
        // whenever that branch's host or key resource is empty, if that is the bound instance.
        return HurricanesRepository(hurricanesApi)
      }
      25 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val okHttpClientDefinition = singleInstance.get<Any>(OkHttpClient::class, null, null)
        val okHttpClient = okHttpClientDefinition as OkHttpClient
        // The provider gets the shared client unchanged, with none of the interceptors added in
        // the Retrofit branches here.
        return RetrofitWeatherApiProvider(okHttpClient)
      }
      26 -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = singleInstance.get<Any>(Context::class, null, null)
        val contextDependency = contextDefinition as Context
        // WorkerParameters is resolved from the scope like any other dependency, so this branch
        // works only in a scope that has a WorkerParameters binding.
        val workerParametersDefinition = singleInstance.get<Any>(WorkerParameters::class, null, null)
        val workerParametersDependency = workerParametersDefinition as WorkerParameters
        val cpaInstallsDatabaseDefinition =
            singleInstance.get<Any>(CpaInstallsDatabase::class, null, null)
        val cpaInstallsDatabaseArgument = cpaInstallsDatabaseDefinition as CpaInstallsDatabase
        return CpaInstallsWorker(contextDependency, workerParametersDependency, cpaInstallsDatabaseArgument)
      }
      27 -> {
        val factory = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = factory.get<Any>(Context::class, null, null)
        val contextArgument = contextDefinition as Context
        // The database file is named cpa-installs, and each run of this branch creates a new
        // RoomDatabase object over that same file.
        val databaseBuilder = Room.databaseBuilder(contextArgument, CpaInstallsDatabase::class.java,
            "cpa-installs")
        // After five minutes without use, Room closes the underlying connection and reopens it on
        // the next access. This setter is the experimental API that the file-level opt-in covers.
        databaseBuilder.setAutoCloseTimeout(5L, TimeUnit.MINUTES)
        // When a required migration is missing, Room recreates the database instead of failing, so
        // the stored installs are lost. Passing true also drops tables that Room does not manage.
        databaseBuilder.fallbackToDestructiveMigration(true)
        return databaseBuilder.build()
      }
      28 -> {
        val factory = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val contextDefinition = factory.get<Any>(Context::class, null, null)
        val contextArgument = contextDefinition as Context
        val okHttpClientDefinition = factory.get<Any>(OkHttpClient::class, null, null)
        val okHttpClient = okHttpClientDefinition as OkHttpClient
        val retrofitBuilder = Retrofit.Builder()
        // This base is fixed and gets no API key interceptor. Device, package version and
        // analytics headers are added, in that order.
        retrofitBuilder.baseUrl(ServiceUrl.of("https://cpa.northwind.example/"))
        val apiClient = okHttpClient.newBuilder()
            .addInterceptor(DeviceHeadersInterceptor(contextArgument))
            .addInterceptor(PackageVersionInterceptor(contextArgument))
            .addInterceptor(AnalyticsInterceptor(contextArgument))
            .build()
        retrofitBuilder.client(apiClient)
        val retrofitFactory = GsonConverterFactory.create()
        retrofitBuilder.addConverterFactory(retrofitFactory)
        val retrofitInstance = retrofitBuilder.build()
        return retrofitInstance.create(CpaOffersApi::class.java)
      }
      else -> {
        val singleInstance = firstArg as Scope
        val arguments = secondArg as ParametersHolder
        val cpaOffersServiceDefinition = singleInstance.get<Any>(CpaOffersService::class, null, null)
        val cpaOffersService = cpaOffersServiceDefinition as CpaOffersService
        // Any kind outside 0 to 28 builds this controller, provided the arguments are a Scope and
        // a ParametersHolder.
        return CpaOffersController(cpaOffersService)
      }
    }
  }
}
