package app.di2

import app.search.providers.SearchProviders

/**
 * Returns the action card providers (kind 0) or the suggest item providers of [provider].
 */
class SearchProviderDefinitions(@JvmField val provider: SearchProviders, @JvmField val kind: Int) : Function2<De.a_2, Ae.a_2, Any> {

    /**
     * Any kind other than 0 returns the suggest item providers; params is ignored.
     */
    override fun invoke(scope: De.a_2, params: Ae.a_2): Any {
        return when (kind) {
            0 -> provider.provideActionCardProviders()
            else -> provider.provideSuggestItemProviders()
        }
    }
}
