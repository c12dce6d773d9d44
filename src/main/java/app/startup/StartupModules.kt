/*
 * Registers the search-provider and content-API definitions in a Koin module when invoked with
 * one, each through singleBody. One SearchProvidersModule backs the three ProviderDefinition
 * bodies, chosen by index 0 to 2. NetworkDefinitions with indexes 0 to 6 supply the six APIs and
 * the preferences.
 */
package app.startup

import android.content.SharedPreferences
import app.content.ArticleApi
import app.content.FeedApi
import app.content.SourceApi
import app.content.UserApi
import app.content.UserPreferenceApi
import app.content.VideoApi
import app.di2.NetworkDefinitions
import app.di2.ProviderDefinition
import app.network.NetworkSource
import app.dsl.singleBody
import app.search.providers.SearchProvidersModule
import com.ralvolia.feature.search2.di.SearchActionCardProviders
import com.ralvolia.feature.search2.di.SearchSuggestionProviders
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Module declaration of the search providers, the content-API token, services and preferences,
 * whose bodies are [ProviderDefinition] over one [SearchProvidersModule] and [NetworkDefinitions].
 */
class StartupModules : NetworkSource, (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument other than a Koin Module throws ClassCastException.
        val module = p1 as Module
        // Created once per invoke and shared, so the token and both provider lists come from the
        // same instance.
        val providers = SearchProvidersModule()
        with(module) {
            // Read by the FenteVan Retrofit definition (ScopeDefinitions id 10).
            singleBody<String>(ProviderDefinition(providers, 0), named("FenteVanApiToken"))
            singleBody<List<*>>(ProviderDefinition(providers, 1), named<SearchActionCardProviders>())
            singleBody<List<*>>(ProviderDefinition(providers, 2), named<SearchSuggestionProviders>())
            // The index selects which API NetworkDefinitions builds. Each API is keyed by its type
            // alone, without a qualifier.
            singleBody<FeedApi>(NetworkDefinitions(this@StartupModules, 0))
            singleBody<UserApi>(NetworkDefinitions(this@StartupModules, 1))
            singleBody<UserPreferenceApi>(NetworkDefinitions(this@StartupModules, 2))
            singleBody<VideoApi>(NetworkDefinitions(this@StartupModules, 3))
            singleBody<ArticleApi>(NetworkDefinitions(this@StartupModules, 4))
            singleBody<SourceApi>(NetworkDefinitions(this@StartupModules, 5))
            // Read by UserRepositoryImpl (ScopeDefinitions id 12).
            singleBody<SharedPreferences>(NetworkDefinitions(this@StartupModules, 6), named("FenteVanPrefs"))
        }
        // Unit is returned because the function type demands a value.
        return Unit
    }
}
