package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.article.model.Source2
import app.extensions.toSnakeCase
import app.resources.StringIds
import coil.compose.AsyncImage
import com.ralvolia.news.core.ui.compose.util.ArticleCardHelper
import com.ralvolia.news.launcher.R
import io.fentevan.ui.components.EmptyState
import io.fentevan.ui.components.PaginatedLazyColumn
import io.fentevan.ui.components.UiStateContent
import org.koin.androidx.compose.koinViewModel
import velreno.VelreNo

// The following screen's composables of com/bumptech/glide/Helpers.kt (lowered there), as source
// Compose.

@Composable
fun FollowingNewsScreen(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    onArticlesClick: () -> Unit,
    onSourcesClick: () -> Unit,
    onLocationsClick: () -> Unit,
    onSourceClick: (Source2, String) -> Unit,
    onLocationClick: (VelreNo) -> Unit,
    // Resolve the view model from Koin for the current ViewModelStoreOwner
    viewModel: FollowingNewsViewModel = koinViewModel(),
) {
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The class name loses its prefix and then the suffixes Activity, Fragment and Screen, in
    // that order, and is then snake-cased.
    val simpleName = context.javaClass.simpleName
    val screenName = (
        simpleName.removePrefix("Eet").removeSuffix("Activity").removeSuffix("Fragment").removeSuffix("Screen")
    ).toSnakeCase()
    // The handler is rebuilt when the view model, scope, snackbar state or context changes.
    val onEvent = remember(viewModel, scope, snackbarHostState, context) {
        RemoveCallback(viewModel, scope, snackbarHostState, context, 0)
    }
    val articleState = ArticleCardHelper.rememberArticleCallbacks(
        "FollowingNewsActivity",
        onEvent, currentComposer, 199680, 343
    )
    Column(modifier.fillMaxSize()) {
        FollowingNavigationBar(onArticlesClick, onSourcesClick, onLocationsClick)
        val onItemEvent = remember(viewModel, scope, snackbarHostState) {
            RemoveCallback(viewModel, scope, snackbarHostState, context, 1)
        }
        val onTrackedEvent = remember(viewModel, scope, snackbarHostState) {
            RemoveAndGetIndexCallback(viewModel, scope, screenName, snackbarHostState, context)
        }
        UiStateContent(uiState.value) { state ->
            // Rebuild the list content only when one of its inputs changed
            val content = remember(
                state, articleState, onArticlesClick, onSourcesClick, onSourceClick, onItemEvent, onLocationsClick,
                onTrackedEvent, onLocationClick,
            ) {
                FollowingListBuilder(
                    state = state,
                    articleRenderer = articleState,
                    onHeaderArticlesClick = onArticlesClick,
                    onHeaderSourcesClick = onSourcesClick,
                    onSourceItemClick = { source, name -> source?.let { onSourceClick(it, name) } },
                    onSourceRemove = onItemEvent,
                    onHeaderLocationsClick = onLocationsClick,
                    onLocationRemove = onTrackedEvent,
                    onLocationClick = { location -> location?.let(onLocationClick) },
                )
            }
            PaginatedLazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 16.dp),
                content = content,
            )
        }
    }
}

/** The three entries above the following list: saved articles, sources and locations. */
@Composable
fun FollowingNavigationBar(
    onArticlesClick: () -> Unit,
    onSourcesClick: () -> Unit,
    onLocationsClick: () -> Unit,
) {
    val horizontalPadding = 16f
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = horizontalPadding.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(horizontalPadding.dp),
    ) {
        FollowingNavigationItem(
            R.drawable.ic_news_following_articles,
            stringResource(StringIds.news_nav_articles),
            onArticlesClick,
            Modifier.weight(1.0f),
        )
        FollowingNavigationItem(
            R.drawable.ic_news_following_sources,
            stringResource(StringIds.news_nav_sources),
            onSourcesClick,
            Modifier.weight(1.0f),
        )
        FollowingNavigationItem(
            R.drawable.ic_news_following_locations,
            stringResource(StringIds.news_nav_locations),
            onLocationsClick,
            Modifier.weight(1.0f),
        )
    }
}

/** One entry of [FollowingNavigationBar]: the icon in a 40 dp rounded box above its label. */
@Composable
fun FollowingNavigationItem(
    iconRes: Int,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val spacing = 4f
    Column(
        modifier = modifier.clickable(onClick = onClick).padding(spacing.dp),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painterResource(iconRes),
                label,
                Modifier.size(24.dp),
                MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Text(label, fontSize = 12.sp, fontWeight = FontWeight.W600, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A followed location: the 40 dp [iconRes], the locality over its admin area, and a remove button
 * when [onRemoveClick] is given. (Helpers.kt names this body FollowedSourceItem; the
 * caller LocationsSectionItems4 passes it a location and ic_news_location_circle_40.)
 */
@Composable
fun FollowedLocationItem(
    location: VelreNo,
    iconRes: Int,
    onClick: () -> Unit,
    onRemoveClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).height(72.dp)
            .clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), null, Modifier.size(40.dp), Color.Unspecified)
        Column(Modifier.weight(1.0f).padding(horizontal = 12.dp), verticalArrangement = Arrangement.Center) {
            val title = location.locality.trim().toString()
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            // A subtitle that is null, or empty after trimming, renders no second line.
            val subtitle = location.adminArea?.trim()?.toString()?.takeIf { it.length > 0 }
            if (subtitle != null) {
                Text(
                    subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // No remove button is shown when onRemoveClick is null.
        if (onRemoveClick != null) {
            IconButton(onClick = onRemoveClick, content = FollowLambdas.removeLocationLambda as @Composable () -> Unit)
        }
    }
}

/**
 * A followed source: its icon in a 40 dp circle, its name split into title and subtitle, and a
 * remove button. (Helpers.kt names this body FollowedLocationItem; the caller
 * SourcesSectionItems4 passes it a source.)
 */
@Composable
fun FollowedSourceItem(
    source: Source2,
    onClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    val name = source.name
    // The name is split at the first '-' only, so later dashes stay in the subtitle. Example:
    // "Springfield - IL" gives the title "Springfield" and the subtitle "IL".
    val title = name.substringBefore('-').trim().toString()
    var subtitle: String? = name.substringAfter('-').trim().toString()
    // substringAfter returns the whole name when there is no '-', so this check is what drops
    // the subtitle.
    if (!name.contains('-')) {
        subtitle = null
    }
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).height(72.dp)
            .clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(source.iconUrl, null, Modifier.size(40.dp).clip(RoundedCornerShape(50)))
        Column(Modifier.weight(1.0f).padding(horizontal = 12.dp), verticalArrangement = Arrangement.Center) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) {
                Text(
                    subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        IconButton(onClick = onRemoveClick, content = FollowLambdas.removeSourceLambda as @Composable () -> Unit)
    }
}

/** A section's header: its title in [titleColor] over [subtitle], and an arrow; a tap runs [onClick]. */
@Composable
fun FollowingSectionRow(
    title: String,
    titleColor: Color,
    subtitle: String,
    onClick: () -> Unit,
) {
    val sidePadding = 16f
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = sidePadding.dp)
            .padding(top = 8.dp, bottom = sidePadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1.0f)) {
            Text(title, color = titleColor, fontWeight = FontWeight.W600, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(2.dp))
            Text(
                subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Icon(
            painterResource(R.drawable.ic_baseline_keyboard_arrow_right_24),
            null,
            Modifier.size(26.dp),
            MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * A section with nothing in it: its empty illustration [image] and [text] on the surface colour
 * (the tree's FollowingItemContent draws these through IconLabel, which is absent); a tap leads
 * where items are added.
 */
@Composable
fun FollowingEmpty(image: Int, text: Int, onAction: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).clickable(onClick = onAction),
        contentAlignment = Alignment.Center,
    ) {
        EmptyState(image, text)
    }
}

/** A followed source's list item (SourcesSectionItems4): its row with remembered actions, then a divider. */
@Composable
fun SourceItem(source: Source2, onSourceClick: (Source2?, String) -> Unit, onRemove: (Source2) -> Unit) {
    // Remembered click action, rebuilt when the callback or the source changes.
    val onClick = remember(onSourceClick, source) { { onSourceClick(source, source.sourceName) } }
    val onRemoveClick = remember(onRemove, source) { { onRemove(source) } }
    FollowedSourceItem(source, onClick, onRemoveClick)
    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
}

/** A saved location's list item (LocationsSectionItems4): its row with remembered actions, then a divider. */
@Composable
fun LocationItem(location: VelreNo, onLocationClick: (VelreNo?) -> Unit, onRemove: (VelreNo) -> Unit) {
    val iconRes = R.drawable.ic_news_location_circle_40
    // Remembered click action, rebuilt when the callback or the location changes.
    val onClick = remember(onLocationClick, location) { { onLocationClick(location) } }
    val onRemoveClick = remember(onRemove, location) { { onRemove(location) } }
    FollowedLocationItem(location, iconRes, onClick, onRemoveClick)
    HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
}
