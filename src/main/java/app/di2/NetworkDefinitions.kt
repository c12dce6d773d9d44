/*
 * Serves as a Koin definition function: the id given at construction picks what invoke builds from
 * the scope passed in. Ids 0 to 5 each fetch the Retrofit bound under the "FenteVanRetrofit"
 * qualifier and create a different API interface from it. Every other id opens a private
 * SharedPreferences file through the scope's Context. Those bindings must already be registered in
 * the scope when invoke runs.
 */
package app.di2

import android.content.Context
import app.content.ArticleApi
import app.content.FeedApi
import app.content.SourceApi
import app.content.UserApi
import app.content.UserPreferenceApi
import app.content.VideoApi
import org.koin.core.qualifier.named
import app.network.NetworkSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Creates the FenteVan API services from the "FenteVanRetrofit" instance
 * and the FenteVan shared preferences; [id] selects which one.
 */
class NetworkDefinitions(
    val source: NetworkSource,
    val id: Int,
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call resolves the Retrofit again by the "FenteVanRetrofit" key; an unqualified
     * Retrofit binding would not match.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any id outside 0 to 5, including negative ones, reaches the else branch, so an unknown
        // id yields SharedPreferences instead of failing.
        return when (id) {
            // If that binding holds another type, the cast throws ClassCastException during
            // resolution.
            0 -> (scope.get<Any>(Retrofit::class, named("FenteVanRetrofit"), null) as Retrofit)
                .create(FeedApi::class.java)
            1 -> (scope.get<Any>(Retrofit::class, named("FenteVanRetrofit"), null) as Retrofit)
                .create(UserApi::class.java)
            2 -> (scope.get<Any>(Retrofit::class, named("FenteVanRetrofit"), null) as Retrofit)
                .create(UserPreferenceApi::class.java)
            3 -> (scope.get<Any>(Retrofit::class, named("FenteVanRetrofit"), null) as Retrofit)
                .create(VideoApi::class.java)
            4 -> (scope.get<Any>(Retrofit::class, named("FenteVanRetrofit"), null) as Retrofit)
                .create(ArticleApi::class.java)
            5 -> (scope.get<Any>(Retrofit::class, named("FenteVanRetrofit"), null) as Retrofit)
                .create(SourceApi::class.java)
            else -> {
                // MODE_PRIVATE limits the file to this app, and getSharedPreferences returns the
                // same instance for the same name within a process.
                val context = scope.get<Any>(Context::class, null, null) as Context
                context.getSharedPreferences("platform_ocho_prefs", Context.MODE_PRIVATE)
            }
        }
    }
}
