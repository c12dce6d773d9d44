/*
 * Holds how the news scaffold presents a destination. A null bottomNavTab makes ScaffoldHost draw
 * no bar, and the default config used for unmatched routes has none.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ralvolia.news.core.ui.compose.components.NewsBottomTab

data class ScaffoldConfig(
    val showTopBar: Boolean = true,
    val showBackButton: Boolean = true,
    val centerTitle: Boolean = false,
    val skipTopPadding: Boolean = false,
    val bottomNavTab: NewsBottomTab? = null,
    val selectorColor: @Composable () -> Color = { MaterialTheme.colorScheme.primary }
)
