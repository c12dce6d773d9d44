package app.offers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import coil.compose.AsyncImage
import com.ralvolia.core.ads.compose.NativeAd
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.ui.recyclerview.loop.helpers.MruAppWidgetActivityTile
import com.ralvolia.feature.debug.AggregatedBinding
import com.ralvolia.feature.debug.DebugDividerColor
import com.ralvolia.feature.debug.KoinBindingGroup
import com.ralvolia.feature.debug.KoinGraphActivity
import com.ralvolia.feature.mru.appwidget.MruAppWidgetItem
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.search3.ui.screen.BottomNavIcon
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity
import com.ralvolia.feature.wallpapers.ui.WallpapersAdState
import com.ralvolia.news.core.ui.compose.browse.articleItems
import com.ralvolia.news.core.ui.compose.location.PlacemarkItem
import com.ralvolia.news.launcher.welcome.model.PreferredSource
import components.SponsoredPostItem
import components.WidgetCell
import contentpadding.LocalContentPadding
import image.ImagePlaceholder
import io.fentevan.ui.components.ContentList
import io.fentevan.ui.components.article.Article
import io.fentevan.ui.components.article.ArticleCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.Placemark

/**
 * Card content listing the CPA offers, separated by faint dividers.
 */
@Composable
fun ColumnScope.OffersCarousel1_ComposeLambda_0(
    offers: List<CpaOffer>,
    viewModel: SearchScreenState,
) {
    // The column centers each offer row horizontally; an empty offers list leaves it with no
    // children, so no rows and no dividers are drawn.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The index does two jobs: it keeps a divider from appearing above the first row, and it
        // is passed on to onOfferClick. With three offers, dividers are drawn before indexes 1 and
        // 2, which makes two dividers in total.
        offers.forEachIndexed { index, offer ->
            if (index > 0) {
                // The divider's inset comes from LocalContentPadding as read at this point in
                // composition, so it lines up with content padded by the same value. Its alpha of
                // 0.2 makes it much fainter than the default divider color.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalContentPadding.current.horizontal),
                    color = DividerDefaults.color.copy(alpha = 0.2f),
                )
            }
            // Each click lambda captures the offer and index from its own iteration, so each row
            // reports its own pair. The same offer at a new position in the list reports a
            // different index.
            CpaOfferRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.onOfferClick(offer, index) },
                offer = offer,
            )
        }
    }
}

/**
 * Card content showing a preferred source's round icon and title.
 */
@Composable
fun ColumnScope.TitlePreferredSourceList_ComposeLambda_1(
    preferredSource: PreferredSource,
    placeholder: ImagePlaceholder,
) {
    // Padding is 6 dp on the start, top and bottom and 10 dp on the end. The 24 dp icon and a 6 dp
    // gap sit before the title, so the row is the taller of 24 dp and the text line, plus 12 dp.
    Row(
        modifier = Modifier.padding(start = 6.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder is used for both the loading and the error state, so a failed icon
        // URL looks the same as one still loading. The clip comes after the size, which cuts the
        // 24 dp square into a circle.
        AsyncImage(
            model = preferredSource.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
            placeholder = com.google.accompanist.imageloading.a(placeholder),
            error = com.google.accompanist.imageloading.a(placeholder),
        )
        // The bare Modifier adds no size or padding, so the title takes its natural width after
        // the icon.
        Text(
            text = preferredSource.title,
            modifier = Modifier,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Expanded list of an aggregated binding's implementations.
 */
@Composable
fun AnimatedVisibilityScope.Overview_ComposeLambda_2(
    aggregated: AggregatedBinding,
    activity: KoinGraphActivity,
) {
    // Reading the list once means the loop and the lastIndex check below use the same list.
    val implementations = aggregated.implementations
    Column {
        // This full-opacity top divider is drawn even when there are no implementations.
        HorizontalDivider(thickness = 1.dp, color = DebugDividerColor)
        implementations.forEachIndexed { index, definition ->
            activity.Tag(definition)
            // A separator appears only between items. For three items lastIndex is 2, so
            // separators follow indexes 0 and 1. A single item gets none, and an empty list never
            // enters the loop.
            if (index < implementations.lastIndex) {
                // Together with the spacer after the line, this leaves 17 dp between items: 8 dp,
                // then the 1 dp line, then 8 dp.
                Spacer(modifier = Modifier.height(8.dp))
                // The inner separator is inset 16 dp on each side and drawn at half alpha, so it
                // reads lighter than the top divider.
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = DebugDividerColor.copy(alpha = 0.5f),
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Expanded list of the definitions in a binding group.
 */
@Composable
fun AnimatedVisibilityScope.IndividualBindings_ComposeLambda_3(
    group: KoinBindingGroup,
    activity: KoinGraphActivity,
) {
    val definitions = group.definitions
    Column {
        HorizontalDivider(thickness = 1.dp, color = DebugDividerColor)
        // This follows the same separator rule as the implementations list, but renders each entry
        // with DefinitionDetails instead of Tag.
        definitions.forEachIndexed { index, definition ->
            activity.DefinitionDetails(definition)
            // For definitions, lastIndex is -1 when the group is empty, so only the top divider
            // shows.
            if (index < definitions.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = DebugDividerColor.copy(alpha = 0.5f),
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Widget row with one tile per recently used item.
 */
@Composable
fun androidx.glance.layout.RowScope.MruAppWidgetStandaloneGrid_ComposeLambda_4(
    top: List<MruAppWidgetItem>,
    onLaunch: (MruAppWidgetItem, Int) -> Unit,
) {
    // Tiles are emitted in list order. Each launch callback passes both the item and its position
    // in top, so onLaunch can tell apart two equal items in different slots.
    top.forEachIndexed { index, item ->
        MruAppWidgetActivityTile(item) { onLaunch(item, index) }
    }
}

/**
 * Lazy list item: a sponsored post followed by a divider.
 */
@Composable
fun LazyItemScope.Item_ComposeLambda_5(
    post: SponsoredPost,
    activity: SponsoredPostsActivity,
) {
    // The click forwards this exact post to the activity.
    SponsoredPostItem(post) { activity.onPostClicked(post) }
    // A default divider follows every post, including the last one.
    HorizontalDivider()
}

/**
 * Outlined card content: an icon next to the functionality name.
 */
@Composable
fun ColumnScope.FunctionalityNotAvailablePanel_ComposeLambda_6(
    icon: Any?,
    functionalityName: String,
) {
    // heightIn comes before padding, so its 40 dp minimum includes the padding. A 24 dp icon plus
    // 8 dp of vertical padding makes 32 dp, which the minimum raises to 40 dp.
    Row(
        modifier = Modifier
            .heightIn(min = 40.dp)
            .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The model is typed Any?, so whatever the caller passes goes straight to AsyncImage. The
        // null contentDescription leaves the icon out of accessibility output, and the name
        // carries the meaning.
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Column {
            // maxLines of 1 stops a long functionality name from growing the row.
            Text(
                text = functionalityName,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Flow row content emitting one row per item with its index.
 */
@Composable
fun <T> FlowRowScope.PermissionRow_ComposeLambda_7(
    permissionRequirements: List<T>,
    permissionRow: @Composable (T, Int) -> Unit,
) {
    // Only iteration happens here. The caller's permissionRow decides how each item looks and gets
    // the item with its index, in list order.
    permissionRequirements.forEachIndexed { index, data ->
        permissionRow(data, index)
    }
}

/**
 * Navigation rail with one item per pager page.
 */
@Composable
fun ColumnScope.KitkatHome_ComposeLambda_8(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
) {
    // selected, onClick and icon all name page 0, and these must stay in step. animateScrollToPage
    // is a suspend function, so the click launches it in coroutineScope.
    NavigationRailItem(
        selected = pagerState.currentPage == 0,
        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(0) } },
        icon = { BottomNavIcon(pagerState, 0) },
    )
    // This is the second page's item; it is selected when currentPage equals 1.
    NavigationRailItem(
        selected = pagerState.currentPage == 1,
        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(1) } },
        icon = { BottomNavIcon(pagerState, 1) },
    )
    // This is the third page's item; it is selected when currentPage equals 2.
    NavigationRailItem(
        selected = pagerState.currentPage == 2,
        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(2) } },
        icon = { BottomNavIcon(pagerState, 2) },
    )
}

/**
 * Card content holding the native ad.
 */
@Composable
fun ColumnScope.TabbedWallpapersActivity_ComposeLambda_9(
    activity: TabbedWallpapersActivity,
    adState: WallpapersAdState,
) {
    // The ad unit id is read from the admob_native string resource, and the ad shown is whatever
    // adState.ad holds at this recomposition.
    NativeAd(
        adUnitId = stringResource(ads.R.string.admob_native),
        adLoader = com.amplitude.android.utilities.E(activity),
        ad = adState.ad,
    )
}

/**
 * Lazy list item for a single placemark.
 */
@Composable
fun LazyItemScope.Placemarks_ComposeLambda_11(
    onLocationSelected: (Placemark) -> Unit,
    location: Placemark,
) {
    // The click hands onLocationSelected the same placemark this item displays.
    PlacemarkItem(location) { onLocationSelected(location) }
}

/**
 * Full-size list of the loaded articles.
 */
@Composable
fun ArticlesSection_ComposeLambda_12(
    title: String,
    articles: List<Article>,
    articleCallbacks: ArticleCallbacks,
) {
    // A top padding of 16 dp and a bottom padding of 80 dp let the last article scroll 80 dp clear
    // of the list's bottom edge.
    ContentList(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 16.dp, bottom = 80.dp),
    ) {
        // articleItems adds one entry set for the articles, together with the title and callbacks,
        // inside ContentList's content block.
        articleItems(articles, title, articleCallbacks)
    }
}

/**
 * Flow row content made of two slots, one after the other.
 */
@Composable
fun FlowRowScope.Article_ComposeLambda_13(
    leadingContent: @Composable FlowRowScope.() -> Unit,
    trailingContent: @Composable FlowRowScope.() -> Unit,
) {
    // The call order sets the child order in the flow row. Leading content is placed first, and
    // both slots run in this FlowRowScope.
    leadingContent()
    trailingContent()
}

/**
 * Widget row showing the first two items as equally weighted cells.
 */
@Composable
fun androidx.glance.layout.RowScope.Article_ComposeLambda_14(
    items: List<String>?,
    onItemClick: (String) -> Unit,
) {
    // One defaultWeight modifier is shared by both cells. They split the row's width left after
    // the 8 dp spacer equally.
    val cellModifier = defaultWeight()
    // getOrNull yields null when items is null or too short, so the cell still renders, with null
    // data, instead of throwing. Items past index 1 are never shown.
    WidgetCell(cellModifier, items?.getOrNull(0), onItemClick)
    androidx.glance.layout.Spacer(GlanceModifier.width(8.dp))
    // The second cell gets the same modifier and click handler as the first.
    WidgetCell(cellModifier, items?.getOrNull(1), onItemClick)
}

/**
 * Widget column with an icon above a single-line label.
 */
@Composable
fun androidx.glance.layout.ColumnScope.WidgetShortcut_ComposeLambda_15(
    icon: ImageProvider?,
    label: String,
) {
    // Without an icon, the box below keeps the layout the same height as with one.
    if (icon != null) {
        androidx.glance.Image(
            provider = icon,
            contentDescription = null,
            modifier = GlanceModifier.size(24.dp),
        )
    } else {
        // Keeps the icon's space when there is no icon
        androidx.glance.layout.Box(modifier = GlanceModifier.size(24.dp)) {}
    }
    // A 4 dp gap separates the 24 dp icon area from the label.
    androidx.glance.layout.Spacer(GlanceModifier.height(4.dp))
    // The label stays on one line at 14 sp and normal weight, and its color comes from
    // GlanceTheme's onSurface, so it follows the widget theme.
    androidx.glance.text.Text(
        text = label,
        style = androidx.glance.text.TextStyle(
            color = GlanceTheme.colors.onSurface,
            fontSize = 14.sp,
            fontWeight = androidx.glance.text.FontWeight.Normal,
        ),
        maxLines = 1,
    )
}
