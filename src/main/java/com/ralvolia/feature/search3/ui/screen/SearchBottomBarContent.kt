/*
 * Draws a three-tab bottom bar in which a Material 3 BottomAppBar wraps a NavigationBar whose row
 * holds one SearchBar per tab. Each item's selected state and icon come from comparing tabIndex
 * with that item's fixed index. Every click reports both the current and the clicked index, so the
 * caller decides whether and how to switch tabs.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvolia.core.ui.recyclerview.loop.helpers.NavIcons
import icons.IpCache
import app.search.resources.FeatureSearchIds
import vectors.HomeIcons

/**
 * Bottom app bar holding a navigation bar with the home, news and more tabs.
 *
 * @param onTabSelected Invoked when a tab is clicked; receives the current and the clicked tab index.
 */
@Composable
fun SearchBottomBarContent(
    tabIndex: Int,
    onTabSelected: (Int, Int) -> Unit
) {

    // Declared as a RowScope extension so it can only be called inside the NavigationBar's row
    // content.
    @Composable
    fun RowScope.NavItems() {
        // Example: with tabIndex 0 this item shows as selected with the selected home icon, and a
        // click calls onTabSelected(0, 0).
        SearchBar(
            isSelected = tabIndex == 0,
            icon = if (tabIndex == 0) HomeIcons.selectedHomeIcon() else NavIcons.unselectedHomeIcon(),
            label = FeatureSearchIds.feature_search3_bottom_nav_home,
            onClick = { onTabSelected(tabIndex, 0) }
        )

        SearchBar(
            isSelected = tabIndex == 1,
            icon = if (tabIndex == 1) IpCache.newsIcon() else org.slf4j.helpers.g_2.N(),
            label = FeatureSearchIds.feature_search3_bottom_nav_news,
            onClick = { onTabSelected(tabIndex, 1) }
        )

        SearchBar(
            isSelected = tabIndex == 2,
            icon = if (tabIndex == 2) IpCache.moreIcon() else androidx.credentials.n_2.B(),
            label = FeatureSearchIds.feature_search3_bottom_nav_more,
            onClick = { onTabSelected(tabIndex, 2) }
        )
    }


    @Composable
    fun BottomBar() {
        NavigationBar(
            modifier = Modifier.fillMaxWidth(),
        ) {
            NavItems()
        }
    }

    BottomAppBar(
        modifier = Modifier.fillMaxWidth()
    ) {
        BottomBar()
    }
}
