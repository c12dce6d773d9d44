package app.search.ui

import variant.ApiConfig

/**
 * Always returns null (no variant).
 */
class NoOpVariantResolver : ApiConfig {
    /**
     * Callers get no variant whatever name is passed.
     */
    override fun resolve(variant: String): Int? = null
}
