/*
 * Supplies Koin definition functions for notes storage, content networking, repositories, use
 * cases, view models and the review feature; the id fixed at construction selects one of 30
 * branches in invoke. The branches depend on one another only through the scope. Id 10 builds the
 * Retrofit that the API bindings need. Ids 11 to 17 wrap those APIs in repositories, and later ids
 * combine the repositories into use cases and view models. Ids 23 to 29 wire the review tracker,
 * config, manager and coordinator. Whether a result is shared or rebuilt depends on how each
 * instance is registered.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.content.ApiTokenInterceptor
import app.content.ArticleApi
import app.content.ContentTypeAdapter
import app.content.FeedApi
import app.content.InstantAdapter
import app.content.SourceApi
import app.content.UserApi
import app.content.UserPreferenceApi
import app.content.VideoApi
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import app.review.AppReviewManager
import app.review.EventScoreTracker
import app.review.ReviewCoordinator
import app.review.ReviewEventScoreTracker
import org.koin.core.scope.Scope
import com.ralvolia.feature.notes.db.NoteDatabase
import com.ralvolia.feature.notes.ui.NoteEditViewModel
import com.ralvolia.feature.notes.ui.NotesSortViewModel
import com.ralvolia.feature.offboarding.OffboardingViewModel
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.ralvolia.feature.review.manager.config.CommonEventScores
import com.ralvolia.feature.review.manager.config.ReviewRemoteConfig
import com.ralvolia.news.core.data.notification.NewsNotificationRecordDatabase
import com.google.gson.GsonBuilder
import com.ralvolia.core.network.ServiceUrl
import io.fentevan.api.ContentType
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.ArticleUseCase
import io.fentevan.domain.usecase.AttestationCodec
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import io.fentevan.domain.usecase.SessionUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import io.fentevan.repository.ArticleRepositoryImpl
import io.fentevan.repository.ArticleStateRepository
import io.fentevan.repository.FeedRepositoryImpl
import io.fentevan.repository.PreferencesRepositoryImpl
import io.fentevan.repository.SourcePreferencesRepository
import io.fentevan.repository.SourceRepositoryImpl
import io.fentevan.repository.TrendingRepositoryImpl
import io.fentevan.repository.UserRepository
import io.fentevan.repository.UserRepositoryImpl
import io.fentevan.repository.VideoRepositoryImpl
import io.fentevan.viewmodel.FeedViewModel
import io.fentevan.viewmodel.PreferencesViewModel
import java.time.Instant
import notes.db.NoteDao
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import review.ReviewTracker

/**
 * Definition lambdas for notes, FenteVan and review dependencies;
 * [id] selects which definition this instance creates.
 */
class ScopeDefinitions(val id: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * The owner argument is dropped, so both constructors give the same id-based dispatch.
     */
    constructor(owner: Any?, id: Int) : this(id)

    /**
     * Each dependency comes from the scope by class and an optional qualifier and is then cast, so
     * a missing binding or a wrong type fails here at resolution time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Ids above 28 and negative ids all fall to the else branch and produce a ReviewTracker.
        return when (id) {
            // This returns the DAO property of an existing database binding; it does not create a
            // database.
            0 -> (scope.get<Any>(NewsNotificationRecordDatabase::class, null, null) as NewsNotificationRecordDatabase)
                .recordDao
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when no
            // migration matches the schema version, which erases stored notes. Each call builds a
            // new database object, so sharing one instance depends on how this id is registered.
            1 -> Room.databaseBuilder(
                scope.get<Any>(Application::class, null, null) as Application,
                NoteDatabase::class.java,
                "feat-notes"
            )
                .fallbackToDestructiveMigration()
                .build()
            // The NoteDatabase looked up here is the kind of object id 1 builds.
            2 -> (scope.get<Any>(NoteDatabase::class, null, null) as NoteDatabase).noteDao
            // Ids 3 and 4 resolve the same NoteDao type, so both view models read the same notes
            // store.
            3 -> NoteEditViewModel(
                scope.get<Any>(NoteDao::class, null, null) as NoteDao
            )
            4 -> NotesSortViewModel(
                scope.get<Any>(NoteDao::class, null, null) as NoteDao
            )
            // This String is looked up without a qualifier, so it is a different binding from the
            // "FenteVanApiToken" string used by id 10.
            5 -> OffboardingViewModel(
                scope.get<Any>(String::class, null, null) as String,
                null,
            )
            6 -> ArticleStateUseCase(
                scope.get<Any>(ArticleStateRepository::class, null, null) as ArticleStateRepository
            )
            7 -> SourcePreferencesUseCase(
                scope.get<Any>(SourcePreferencesRepository::class, null, null) as SourcePreferencesRepository
            )
            // The repositories are looked up by concrete Impl classes, so they must be registered
            // under those classes and not only under interfaces.
            8 -> ArticleUseCase(
                scope.get<Any>(ArticleRepositoryImpl::class, null, null) as ArticleRepositoryImpl,
                scope.get<Any>(SourceRepositoryImpl::class, null, null) as SourceRepositoryImpl,
            )
            9 -> SessionUseCase(
                scope.get<Any>(TrendingRepositoryImpl::class, null, null) as TrendingRepositoryImpl
            )
            // This branch assembles the Retrofit for the content API from the shared OkHttpClient
            // and the qualified token string.
            10 -> {
                val client = scope.get<Any>(OkHttpClient::class, null, null) as OkHttpClient
                val apiToken = scope.get<Any>(String::class, named("FenteVanApiToken"), null) as String
                // The adapters let Gson turn JSON fields into ContentType and Instant values and
                // back.
                val gson = GsonBuilder()
                    .registerTypeAdapter(ContentType::class.java, ContentTypeAdapter())
                    .registerTypeAdapter(Instant::class.java, InstantAdapter())
                    .create()
                // Every request to the FenteVan API carries the API token.
                val authorizedClient = client.newBuilder()
                    .addInterceptor(ApiTokenInterceptor(apiToken))
                    .build()
                Retrofit.Builder()
                    .baseUrl(ServiceUrl.of("https://api.fentevan.io/"))
                    .client(authorizedClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
            }
            // FeedApi is resolved without a qualifier, unlike the Retrofit it comes from.
            11 -> FeedRepositoryImpl(
                scope.get<Any>(FeedApi::class, null, null) as FeedApi
            )
            // The preferences come from the binding qualified "FenteVanPrefs", not from any
            // unqualified SharedPreferences.
            12 -> UserRepositoryImpl(
                scope.get<Any>(UserApi::class, null, null) as UserApi,
                scope.get<Any>(SharedPreferences::class, named("FenteVanPrefs"), null) as SharedPreferences,
            )
            13 -> PreferencesRepositoryImpl(
                scope.get<Any>(UserPreferenceApi::class, null, null) as UserPreferenceApi
            )
            // Ids 14 and 16 take the same two dependencies. UserRepository is requested by
            // interface, so id 12's UserRepositoryImpl satisfies it only if it is bound under that
            // interface.
            14 -> ArticleRepositoryImpl(
                scope.get<Any>(ArticleApi::class, null, null) as ArticleApi,
                scope.get<Any>(UserRepository::class, null, null) as UserRepository,
            )
            15 -> SourceRepositoryImpl(
                scope.get<Any>(SourceApi::class, null, null) as SourceApi,
                scope.get<Any>(UserRepository::class, null, null) as UserRepository,
            )
            16 -> TrendingRepositoryImpl(
                scope.get<Any>(ArticleApi::class, null, null) as ArticleApi,
                scope.get<Any>(UserRepository::class, null, null) as UserRepository,
            )
            17 -> VideoRepositoryImpl(
                scope.get<Any>(VideoApi::class, null, null) as VideoApi
            )
            // AttestationCodec depends only on the concrete article repository.
            18 -> AttestationCodec(
                scope.get<Any>(ArticleRepositoryImpl::class, null, null) as ArticleRepositoryImpl
            )
            // This branch and id 20 both read SourcePreferencesRepository, so source preferences
            // affect both the enriched sources and the filtered articles.
            19 -> EnrichedSourcesUseCase(
                scope.get<Any>(ArticleRepositoryImpl::class, null, null) as ArticleRepositoryImpl,
                scope.get<Any>(SourceRepositoryImpl::class, null, null) as SourceRepositoryImpl,
                scope.get<Any>(SourcePreferencesRepository::class, null, null) as SourcePreferencesRepository,
            )
            20 -> FilteredArticlesUseCase(
                scope.get<Any>(ArticleRepositoryImpl::class, null, null) as ArticleRepositoryImpl,
                scope.get<Any>(TrendingRepositoryImpl::class, null, null) as TrendingRepositoryImpl,
                scope.get<Any>(SourcePreferencesRepository::class, null, null) as SourcePreferencesRepository,
            )
            // The feed and preferences view models receive concrete repository classes from ids 11
            // and 13 rather than interfaces.
            21 -> FeedViewModel(
                scope.get<Any>(FeedRepositoryImpl::class, null, null) as FeedRepositoryImpl
            )
            22 -> PreferencesViewModel(
                scope.get<Any>(PreferencesRepositoryImpl::class, null, null) as PreferencesRepositoryImpl
            )
            23 -> ReviewViewModel(
                scope.get<Any>(ReviewTracker::class, null, null) as ReviewTracker
            )
            // AppReviewConfig is resolved here as a plain type, so the module must bind it
            // separately from ReviewRemoteConfig at id 28.
            24 -> AppReviewManager(
                scope.get<Any>(ReviewTracker::class, null, null) as ReviewTracker,
                scope.get<Any>(AppReviewConfig::class, null, null) as AppReviewConfig,
            )
            // CommonEventScores must be bound in the scope before this tracker can be built.
            25 -> ReviewEventScoreTracker(
                scope.get<Any>(CommonEventScores::class, null, null) as CommonEventScores,
                scope.get<Any>(ReviewTracker::class, null, null) as ReviewTracker,
            )
            26 -> EventScoreTracker(
                scope.get<Any>(ReviewTracker::class, null, null) as ReviewTracker
            )
            // The coordinator resolves AppReviewManager, which id 24 builds, so that definition
            // must be registered too.
            27 -> ReviewCoordinator(
                scope.get<Any>(AppReviewManager::class, null, null) as AppReviewManager,
                scope.get<Any>(AppReviewConfig::class, null, null) as AppReviewConfig,
                scope.get<Any>(ReviewTracker::class, null, null) as ReviewTracker,
            )
            // ReviewRemoteConfig and the ReviewTracker in the else branch each need only the
            // Context binding.
            28 -> ReviewRemoteConfig(
                scope.get<Any>(Context::class, null, null) as Context
            )
            else -> ReviewTracker(
                scope.get<Any>(Context::class, null, null) as Context
            )
        }
    }
}
