package com.ralvolia.feature.search3.ui.components.suggest

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The fixed icons of the suggestion rows (see SuggestItemIconSet for the same set in compiled
 * form). Each one has its own content description for accessibility services.
 */
object ListPlaceholder {

    val autocompleteIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, "Search Icon") }

    val uninstallIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, "Search Icon") }

    val sponsoredLinkIcon: @Composable () -> Unit = { Icon(Icons.Filled.Link, "Web Link Icon") }

    val searchHistoryIcon: @Composable () -> Unit = { Icon(Icons.Filled.History, "History Icon") }

    val trendingSearchIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.TrendingUp, "Trending Up Icon")
    }

    /** The trailing remove icon; the only one tinted from the colour scheme. */
    val removeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.RemoveCircle, "Remove Icon", tint = MaterialTheme.colorScheme.error)
    }
}
