/*
 * Builds the news shell's bottom NavigationBar. It resolves each tab's theme colour from the
 * context and bundles the colours, click callbacks and Home icon into a NewsBottomNavLambda, which
 * then emits the tab items inside the bar. The bundle is remembered, so the theme lookups rerun
 * only when one of its keys changes.
 */
package newsbottom

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.news.compose.NewsBottomNavLambda
import app.resources.StringIds
import app.resources2.DrawableResources
import colors.ColorResources
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.news.core.ui.compose.components.NewsBottomTab

/**
 * Bottom navigation of the news shell: Home, Local, Trending and Following, each tinted with its
 * theme colour when selected. While Home is selected its icon shows a refresh, since tapping it
 * again refreshes the feed.
 */
@Composable
fun NewsBottomBar(
    selectedTab: NewsBottomTab,
    onMainClick: () -> Unit,
    onLocalClick: () -> Unit,
    onTrendingClick: () -> Unit,
    onFollowingClick: () -> Unit,
    modifier: Modifier? = null,
) {
    val context = LocalContext.current
    // Read outside remember because colorScheme can only be read in a composable; keying on it
    // makes a theme change rebuild the bundle.
    val unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant
    // Every input the bundle reads is a key, so a new selected tab, callback, context or colour
    // rebuilds it; otherwise the same instance is reused.
    val items = remember(selectedTab, onMainClick, onLocalClick, onTrendingClick, onFollowingClick, context, unselectedColor) {
        NewsBottomNavLambda(
            selectedTab = selectedTab,
            homeColor = Color(ThemeAttrs.getColorAttr(context, ColorResources.colorNewsMain)),
            unselectedColor = unselectedColor,
            onHomeClick = onMainClick,
            localColor = Color(ThemeAttrs.getColorAttr(context, ColorResources.colorNewsLocal)),
            onLocalClick = onLocalClick,
            trendingColor = Color(ThemeAttrs.getColorAttr(context, ColorResources.colorNewsTrending)),
            onTrendingClick = onTrendingClick,
            followingColor = Color(ThemeAttrs.getColorAttr(context, ColorResources.colorNewsFollowing)),
            onFollowingClick = onFollowingClick,
            homeIconRes = if (selectedTab == NewsBottomTab.HOME) DrawableResources.ic_news_nav_refresh else DrawableResources.ic_news_nav_discover,
            homeLabelRes = StringIds.news_nav_headlines,
        )
    }
    // The bundle's ContentLambda, called with the bundle as receiver, supplies the bar's items.
    NavigationBar(modifier = modifier ?: Modifier) {
        with(items) { ContentLambda() }
    }
}
