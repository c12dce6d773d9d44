package app.search.ui

import voice.assist.ApiConfig

/**
 * Always returns null (no variant).
 */
class NoOpVariantResolver : ApiConfig {
    /**
     * Callers get no variant whatever name is passed.
     */
    override fun resolveResId(variant: String): Int? = null
}
