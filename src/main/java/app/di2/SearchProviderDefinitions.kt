/*
 * Adapts SearchProvidersModule's two provider methods to Koin definition functions. Kind 0 builds
 * action card providers from location and weather sources. Any other kind builds suggest item
 * providers from the Application and SearchService, with all arguments resolved from the scope.
 */
package app.di2

import android.app.Application
import app.search.providers.SearchProvidersModule
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.weather.datasource.WeatherDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.remote.SearchService

/**
 * Returns the action card providers (kind 0) or the suggest item providers of [provider].
 */
class SearchProviderDefinitions(@JvmField val provider: SearchProvidersModule, @JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * params is never read. Both branches return whatever the module method returns, typed only as
     * Any here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            // Lookups use no qualifier, so the unnamed LocationDataSource and WeatherDataSource
            // definitions are used.
            0 -> provider.providesActionCardProviders(
                scope.get<Any>(LocationDataSource::class, null, null) as LocationDataSource,
                scope.get<Any>(WeatherDataSource::class, null, null) as WeatherDataSource
            )
            else -> provider.provideSuggestItemProviders(
                scope.get<Any>(Application::class, null, null) as Application,
                scope.get<Any>(SearchService::class, null, null) as SearchService
            )
        }
    }
}
