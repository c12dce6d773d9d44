/*
 * Enumerates three tab kinds: preferred sources, dynamic and category.
 */
package com.ralvolia.news.core.ui.compose.main

enum class NewsTabType {
    PREFERRED_SOURCES,
    DYNAMIC,
    CATEGORY
}
