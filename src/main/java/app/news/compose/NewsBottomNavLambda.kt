/*
 * Holds the selected tab, colors and click callbacks of a four-tab bottom navigation bar and emits
 * the tabs as NavigationBarItems from a RowScope composable. Home, Local, Trending and Following
 * each count as selected when selectedTab equals their NewsBottomTab value. Each tab uses its own
 * color for the selected icon and text, all four share unselectedColor, and the indicator is
 * transparent, so selection shows only through color. Home takes its icon and label from resource
 * ids, while the other three use built-in Material icons and fixed English strings.
 */
package app.news.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ralvolia.news.core.ui.compose.components.NewsBottomTab

/**
 * Equality with each of the four NewsBottomTab values decides selection; any other value leaves
 * every item unselected.
 */
class NewsBottomNavLambda(
    private val selectedTab: NewsBottomTab,
    private val homeColor: Color,
    private val unselectedColor: Color,
    private val onHomeClick: () -> Unit,
    private val localColor: Color,
    private val onLocalClick: () -> Unit,
    private val trendingColor: Color,
    private val onTrendingClick: () -> Unit,
    private val followingColor: Color,
    private val onFollowingClick: () -> Unit,
    private val homeIconRes: Int,
    private val homeLabelRes: Int
) {

    /**
     * Being a member extension on RowScope, it can be called only where both this instance and a
     * RowScope receiver are in scope, for example inside with(bar) within a row's content.
     */
    @Composable
    fun RowScope.ContentLambda() {
        // The resolved homeLabelRes string is both the visible label and the content description;
        // painterResource throws if homeIconRes is not a vector or raster drawable.
        NavigationBarItem(
            selected = selectedTab == NewsBottomTab.HOME,
            onClick = { onHomeClick() },
            icon = { Icon(painterResource(homeIconRes), contentDescription = stringResource(homeLabelRes)) },
            label = { Text(stringResource(homeLabelRes)) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = homeColor,
                selectedTextColor = homeColor,
                indicatorColor = Color.Transparent,
                unselectedIconColor = unselectedColor,
                unselectedTextColor = unselectedColor
            )
        )
        // Selected, the icon and text take localColor; otherwise unselectedColor, with no
        // indicator pill behind them.
        NavigationBarItem(
            selected = selectedTab == NewsBottomTab.LOCAL,
            onClick = { onLocalClick() },
            icon = { Icon(Icons.Filled.Place, contentDescription = "Local") },
            label = { Text("Local") },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = localColor,
                selectedTextColor = localColor,
                indicatorColor = Color.Transparent,
                unselectedIconColor = unselectedColor,
                unselectedTextColor = unselectedColor
            )
        )
        // Built like the Local item, using trendingColor and onTrendingClick.
        NavigationBarItem(
            selected = selectedTab == NewsBottomTab.TRENDING,
            onClick = { onTrendingClick() },
            icon = { Icon(Icons.Filled.Whatshot, contentDescription = "Trending") },
            label = { Text("Trending") },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = trendingColor,
                selectedTextColor = trendingColor,
                indicatorColor = Color.Transparent,
                unselectedIconColor = unselectedColor,
                unselectedTextColor = unselectedColor
            )
        )
        // Last of the four items, built like the Local item, using followingColor and
        // onFollowingClick.
        NavigationBarItem(
            selected = selectedTab == NewsBottomTab.FOLLOWING,
            onClick = { onFollowingClick() },
            icon = { Icon(Icons.Filled.Person, contentDescription = "Following") },
            label = { Text("Following") },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = followingColor,
                selectedTextColor = followingColor,
                indicatorColor = Color.Transparent,
                unselectedIconColor = unselectedColor,
                unselectedTextColor = unselectedColor
            )
        )
    }
}
