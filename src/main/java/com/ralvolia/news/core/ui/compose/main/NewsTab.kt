package com.ralvolia.news.core.ui.compose.main

/**
 * query and widgetUrl default to null; analyticsId takes the value of id when the object is built.
 */
data class NewsTab(
    val id: String,
    val label: String,
    val type: NewsTabType,
    val iconName: String?,
    val query: String? = null,
    val widgetUrl: String? = null,
    val analyticsId: String = id, // fall back to id if not specified
)
