/*
 * Builds one of three search-related objects for a Koin definition, chosen by the integer given at
 * construction. Each dependency is resolved from the Scope by class alone, with no qualifier or
 * parameters, and then cast. The ParametersHolder argument is never read.
 */
package app.di2

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import com.ralvolia.core.location.datasource.LocationDataSource
import com.ralvolia.core.weather.datasource.WeatherDataSource
import org.koin.core.scope.Scope
import app.search.providers.SearchProvidersModule
import app.resources2.StringResources
import search.remote.SearchService

// providerType picks what this definition builds: 0 the API token, 1 the action card providers, anything else the suggest item providers.
class ProviderDefinition(private val module: SearchProvidersModule, private val providerType: Int) :
    Function2<Scope, ParametersHolder, Any>{

    override operator fun invoke(scope: Scope, parameters: ParametersHolder):Any {
        // This check runs first, so only 0 and 1 reach the later branches. Any other value, for
        // example 2 or -1, builds the suggest item providers from the application and the search
        // service.
        if (providerType!=0 && providerType!=1) {
            return module.provideSuggestItemProviders(
                scope.get<Any>(Application::class, null, null) as Application,
                scope.get<Any>(SearchService::class, null, null) as SearchService
            )
        } else if (providerType==1) {
            return module.providesActionCardProviders(
                scope.get<Any>(LocationDataSource::class, null, null) as LocationDataSource,
                scope.get<Any>(WeatherDataSource::class, null, null) as WeatherDataSource
            )
        } else {
            val application = scope.get<Any>(Application::class, null, null) as Application
            // This branch returns the resolved string resource itself rather than a provider, so
            // the caller gets a String through the Any return type.
            return application.getString(StringResources.platform_ocho_api_token)
        }
    }
}
