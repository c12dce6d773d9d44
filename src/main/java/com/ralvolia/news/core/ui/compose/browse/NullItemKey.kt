package com.ralvolia.news.core.ui.compose.browse

/**
 * Single shared function that maps every item to null.
 */
enum class NullItemKey : (Any?) -> Any? {
    INSTANCE;
    /**
     * Ignores its argument, so any item, including null, gets a null key.
     */
    override fun invoke(item: Any?): Any? = null
}
