/*
 * Packs many small two-argument functions into one class, where an integer fixed at construction
 * decides, on every call, which branch of the switch runs. Dependency-injection branches take a
 * Koin Scope as the first argument, or a ParametersHolder as the second, and build repositories, a
 * Room database, view models and launcher requesters. Other branches combine their two arguments:
 * they build keys, pair values, filter items, gate a list of recent apps, forward credential
 * callbacks or act as fold steps over a coroutine context. Nothing is shared between calls except
 * the immutable selector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.room.ExperimentalRoomApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.di2

import com.ralvolia.core.network.ServiceUrl
import android.app.Application
import android.content.Context
import android.os.CancellationSignal
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.room.Room
import app.adapter.items.BindableItem
import app.article.model.Article
import app.config.MultiVersionMigration
import app.launcher.DefaultLauncherRequester
import app.launcher.RoleManagerLauncherRequester
import app.launcher.SadHomeChooserIntentHandler
import app.features.LauncherFeatures
import voice.assist.ApiConfig
import app.api.ApiRepository
import app.search.providers.VoiceAssistAudioConfig
import app.search.ui.NoOpVariantResolver
import app.ui.holders.SearchFilterText
import app.ui.holders.SearchFilterTextAlt
import api.WallpapersApi as AuthRepository
import app.weather2.WeatherService
import com.android.launcher3.model.data.AppInfo
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.weather.database.WeatherDatabase
import com.ralvolia.core.weather.datasource.WeatherDataSource
import com.ralvolia.feature.search2_alt.ui.main.QueryResponse
import com.ralvolia.feature.search3.ui.util.LoadingIndicator
import com.ralvolia.feature.wallpapers.ui.WallpapersViewModel
import com.ralvolia.feature.wallpapers.util.DownloadService as WallpaperDownloader
import com.ralvolia.feature.weather.domain.GetLatestWeatherUseCase
import com.ralvolia.feature.weather.ui.LocationSearchViewModel
import com.ralvolia.feature.weather.ui.WeatherViewModel
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import network.ApiKeyInterceptor
import network.PackageVersionInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Two-argument function whose behaviour is chosen by [selector]: Koin definitions,
 * key builders, credential callbacks and coroutine context folds.
 */
class IndexedFunction2 : Function2<Any?, Any?, Any?> {

    /**
     * Read on every invoke. Values 0 to 28 pick their own branch, and any other value falls
     * through to the copyable-element check at the end.
     */
    @JvmField
    val selector: Int

    // Always builds the compose restart function; the argument is ignored.
    constructor(ignored: Int) {
        selector = 23
    }

    /**
     * The marker byte is never read and only gives this overload a separate signature.
     */
    constructor(selector: Int, marker: Byte) {
        this.selector = selector
    }

    /**
     * The owner is not stored, so only the selector affects behaviour.
     */
    constructor(owner: Any?, selector: Int) {
        this.selector = selector
    }

    /**
     * Each branch casts o and o1 to the types it expects, so a wrongly typed argument ends in a
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (selector) {
            0 -> {
                val params = o1 as ParametersHolder
                // component1 takes the first injection parameter, so this definition must be
                // requested with the activity passed first.
                val activity = params.component1<ComponentActivity>()
                // LauncherFeatures.supportsRoleManager is checked again on each call rather than
                // cached.
                val requester: DefaultLauncherRequester =
                    if (LauncherFeatures.supportsRoleManager) {
                        RoleManagerLauncherRequester(activity)
                    } else {
                        SadHomeChooserIntentHandler(activity)
                    }
                requester
            }

            1 -> NoOpVariantResolver()

            2 -> {
                val scope = o as Scope
                val context = scope.get<Context>()
                val client = scope.get<OkHttpClient>()
                // newBuilder gives a copy of the shared OkHttpClient, so the two interceptors
                // apply only to calls made through this API, not to other users of the client.
                Retrofit.Builder()
                    .baseUrl(ServiceUrl.of("https://app-backend.example/api/v1/wallpapers/"))
                    .client(
                        client.newBuilder()
                            .addInterceptor(ApiKeyInterceptor("X-App-Id", context.packageName))
                            .addInterceptor(PackageVersionInterceptor(context))
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AuthRepository::class.java)
            }

            3 -> {
                val scope = o as Scope
                val client = scope.get<OkHttpClient>()
                WallpaperDownloader(client)
            }

            // Selectors 2 and 3 build the repository and downloader types that this branch looks
            // up.
            4 -> {
                val scope = o as Scope
                val application = scope.get<Application>()
                val repository = scope.get<AuthRepository>()
                val downloader = scope.get<WallpaperDownloader>()
                WallpapersViewModel(application, repository, downloader)
            }

            5 -> {
                val scope = o as Scope
                val context = scope.get<Context>()
                // The connection closes after five idle minutes. When a migration path is missing,
                // the data is dropped and recreated instead of failing to open, and tables outside
                // Room's own schema are kept.
                Room.databaseBuilder(
                    context,
                    WeatherDatabase::class.java,
                    "weather-homescreen-database"
                ).addMigrations(MultiVersionMigration(3, 4, 2))
                    .setAutoCloseTimeout(5L, TimeUnit.MINUTES)
                    .fallbackToDestructiveMigration(dropAllTables = false)
                    .build()
            }

            6 -> {
                val scope = o as Scope
                // Resolves the database that selector 5 builds.
                val db = scope.get<WeatherDatabase>()
                db.weatherDao()
            }

            7 -> {
                val scope = o as Scope
                val locationDataSource = scope.get<LocationDataSource>()
                val weatherDataSource = scope.get<WeatherDataSource>()
                // Selectors 8 and 9 both resolve this use case from the scope.
                GetLatestWeatherUseCase(locationDataSource, weatherDataSource)
            }

            8 -> {
                val scope = o as Scope
                val useCase = scope.get<GetLatestWeatherUseCase>()
                LocationSearchViewModel(useCase)
            }

            9 -> {
                val scope = o as Scope
                val application = scope.get<Application>()
                val weatherService = scope.get<WeatherService>()
                val useCase = scope.get<GetLatestWeatherUseCase>()
                WeatherViewModel(application, weatherService, useCase)
            }

            10 -> VoiceAssistAudioConfig()

            11 -> {
                val scope = o as Scope
                val config = scope.get<ApiConfig>()
                ApiRepository(config)
            }

            12 -> {
                // The pair keeps argument order: the response first, then the offer list.
                val queryResponse = o as QueryResponse
                val cpaOffers = o1 as List<*>
                queryResponse to cpaOffers
            }

            // Seven selectors share this body, and each returns Unit once the controller has
            // handled the signal and callback.
            13, 14, 15, 16, 17, 18, 19 -> {
                val signal = o as CancellationSignal?
                @Suppress("UNCHECKED_CAST")
                val function = o1 as () -> Unit
                // Library-internal helper, reached through the file-level suppression.
                CredentialProviderController.cancelOrCallbackExceptionOrResult(signal, function)
                Unit
            }

            20 -> {
                // The first argument is ignored, and only the post's uid is returned.
                val post = o1 as SponsoredPost
                post.uid
            }

            // For example, 3 becomes "app_features_3".
            21 -> "app_features_" + (o as Int)

            // The same pattern as selector 21 with its own prefix, so 3 becomes
            // "photo_of_the_day_3".
            22 -> "photo_of_the_day_" + (o as Int)

            23 -> {
                val composer = o as Composer
                // The restart function of the argument-less LoadingIndicator composable.
                val content: @Composable () -> Unit = { LoadingIndicator() }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                Unit
            }

            // Success(true) returns mruApps, success(false) returns an empty array, and a failure
            // also returns mruApps.
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val result = o as Result<Boolean>
                @Suppress("UNCHECKED_CAST")
                val mruApps = o1 as Array<AppInfo>
                // A failed result counts as "show the apps".
                if (!result.getOrDefault(true)) emptyArray<AppInfo>() else mruApps
            }

            // A null or blank query keeps every item. Otherwise, only the two search-filter item
            // types can match, comparing labels without regard to case, so the query "ab" keeps an
            // item labelled "Tab".
            25 -> {
                val item = o as BindableItem
                val sequence = o1 as CharSequence?
                if (sequence != null && !sequence.isBlank()) {
                    when (item) {
                        is SearchFilterText -> item.data.label.contains(sequence, ignoreCase = true)
                        is SearchFilterTextAlt -> item.data.label.contains(sequence, ignoreCase = true)
                        else -> false
                    }
                } else {
                    true
                }
            }

            // For example, an article with id "x" at index 2 gives "x_2", so the same article at
            // two positions gets two different keys.
            26 -> {
                val index = o as Int
                val article = o1 as Article
                "${article.id}_$index"
            }

            // The context's toString step: elements joined with ", ".
            27 -> {
                // Folding elements A then B from "" gives "A" first, because the empty accumulator
                // adds no separator, and then "A, B".
                val acc = o as String
                val element = o1 as CoroutineContext.Element
                // The accumulator must be the running string, and it starts empty so the result
                // has no leading comma.
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            // The context's plus step for one element: the element replaces any of its key.
            28 -> (o as CoroutineContext) + (o1 as CoroutineContext.Element)

            // Whether any element seen so far is copyable into a child coroutine.
            else -> (o as Boolean) || (o1 as CoroutineContext.Element) is CopyableThreadContextElement<*>
        }
    }
}
