/*
 * Renders one of sixteen card or section bodies, chosen by the integer kind fixed at construction,
 * with payload cast to the type that body needs. Because invoke is an operator, an instance can be
 * called like a composable function with a scope argument. Only kind 13 reads that scope argument,
 * as its list of articles; every other body ignores it. A payload of the wrong type for its kind
 * fails at the cast when the body first composes. Kind 15 and any kind outside the listed range
 * both run the payload itself as a composable lambda.
 */
package app.news.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.FontWeight as GlanceFontWeight
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

import coil.compose.AsyncImage

import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.ui.recyclerview.loop.helpers.ActionCardItem
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.feature.debug.AggregatedBinding
import com.ralvolia.feature.debug.DebugColors
import com.ralvolia.feature.debug.KoinBindingGroup
import com.ralvolia.feature.debug.KoinDebugGraph
import com.ralvolia.feature.debug.KoinDefinitionInfo
import com.ralvolia.feature.mru.appwidget.MruAppWidgetItem
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.ralvolia.feature.search2.ui.main.MainListContent
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.ActionCardGrid
import com.ralvolia.feature.search3.data.model.ActionCardList
import com.ralvolia.feature.search3.data.model.ActionChipRow
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.feature.search3.data.model.ArticleCarousel
import com.ralvolia.feature.search3.data.model.ArticlePager
import com.ralvolia.feature.search3.data.model.CpaOfferGrid
import com.ralvolia.feature.search3.data.model.CpaOfferList
import com.ralvolia.feature.search3.data.model.Divider
import com.ralvolia.feature.search3.data.model.NativeAd
import com.ralvolia.feature.search3.data.model.SearchUiComponent
import com.ralvolia.feature.search3.data.model.Spacer as SearchSpacer
import com.ralvolia.feature.search3.data.model.SponsoredLinkGrid
import com.ralvolia.feature.search3.data.model.SponsoredLinkRow
import com.ralvolia.feature.search3.data.model.TrendingSearchRow
import com.ralvolia.feature.search3.ui.components.articles.ArticleCarousel as ArticleCarouselSection
import com.ralvolia.feature.search3.ui.components.articles.ArticlePager as ArticlePagerSection
import com.ralvolia.feature.search3.ui.components.links.SponsoredLinkGridComponent as SponsoredLinkGridSection
import com.ralvolia.feature.search3.ui.components.links.SponsoredLinkRowItem as SponsoredLinkRowSection
import com.ralvolia.feature.search3.ui.components.misc.DividerLine as DividerSection
import com.ralvolia.feature.search3.ui.components.misc.VerticalSpacer as SpacerSection
import com.ralvolia.feature.wallpapers.data.model.Wallpaper

import io.fentevan.ui.components.ArticleLazyColumn
import io.fentevan.ui.components.EmptyState
import io.fentevan.ui.components.article.ArticleActions
import androidx.compose.material.icons.filled.Delete

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import news.R
import app.offers.showOfferGrid as CpaOfferGridSection
import app.offers.OffersScreen
import app.util2.ComposeUtils
import app.util3.CommonUtils
import locals.LocalContentPadding
import weblinks.WebLink

// Composable content bodies selected by `kind`; `payload` carries the data the selected body renders
// and `scope` is the receiver or argument the body is invoked with.
internal class SearchCardContent(val payload: Any?, val kind: Int) {

    /**
     * Calling an instance as content(scope) runs this method. The branch taken depends only on
     * kind, so an instance draws the same body on every recomposition.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // Kinds are matched exactly; a value outside 0–15 falls to the else branch, which behaves
        // like kind 15.
        when (kind) {
            0 -> {
                // Sponsored post card: a header row with the affiliate's icon and name, then the
                // headline, then a wide image. The cast throws ClassCastException if payload is
                // not a SponsoredPost.
                val post = payload as SponsoredPost
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // clip comes before background, so the surfaceVariant fill behind the icon
                        // is also cut to the 20dp circle and shows wherever the loaded image does
                        // not cover it.
                        AsyncImage(
                            model = post.icon,
                            contentDescription = post.affiliate,
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                                .aspectRatio(1f),
                        )
                        // maxLines = 1 keeps the header to a single line even for a long affiliate
                        // name.
                        Text(text = post.affiliate, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                    }
                    Text(text = post.headline, modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.titleLarge)
                    // Width fills the column and aspectRatio(1.61f) derives the height from it: a
                    // 322dp wide card gives a 200dp tall image. Crop fills that box and trims the
                    // overflow, and the corner clip comes before the background so the placeholder
                    // fill has the same rounded corners.
                    AsyncImage(
                        model = post.imageScaled,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .aspectRatio(1.61f),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            1 -> {
                // Shows only a count; an AggregatedBinding with three implementations reads "3
                // impls".
                val impls = payload as AggregatedBinding
                Text(text = "${impls.implementations.size} impls", modifier = Modifier.padding(horizontal = 4.dp))
            }
            2 -> {
                val eps = payload as KoinBindingGroup
                // Shows the bare number of definitions in the group, with no label.
                Text(text = "${eps.definitions.size}", modifier = Modifier.padding(horizontal = 4.dp))
            }
            3 -> {
                // Lists each secondary type of a definition under a header line. With no secondary
                // types, only the header is drawn inside the panel.
                val bs = payload as KoinDefinitionInfo
                // The first padding, placed before clip and background, leaves a 12dp gap above
                // the panel. The second padding insets the content inside the filled, rounded
                // area.
                Column(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(DebugColors.surfaceVariant.toULong()))
                        .padding(12.dp),
                ) {
                    // DebugColors values are converted to ULong and passed to Color, whose
                    // constructor takes the packed color value, so they must already be in that
                    // packed form.
                    Text(
                        text = "Also binds to (aggregatable via getAll):",
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color(DebugColors.textSecondary.toULong()),
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // One row per string in secondaryTypes, in list order; duplicates appear once
                    // per occurrence.
                    for (rel in bs.secondaryTypes) {
                        Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                            // A 6dp circular dot serves as the bullet, followed by an 8dp gap
                            // before the monospace type name.
                            Box(
                                Modifier
                                    .size(6.dp)
                                    .clip(CircleShape)
                                    .background(Color(DebugColors.blue.toULong())),
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = rel,
                                color = Color(DebugColors.textPrimary.toULong()),
                                fontFamily = FontFamily.Monospace,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
            4 -> {
                // Shows only the number of groups in the graph.
                val g = payload as KoinDebugGraph
                Text(text = "${g.groups.size}", modifier = Modifier.padding(horizontal = 2.dp))
            }
            5 -> {
                // Image, Spacer, Text, GlanceModifier and GlanceTheme here come from
                // androidx.glance, so this body emits Glance nodes and belongs inside a Glance
                // app-widget composition. It lays out a 48dp icon, an 8dp gap and one centered
                // label line.
                val item = payload as MruAppWidgetItem
                Image(
                    provider = ImageProvider(item.icon),
                    contentDescription = null,
                    modifier = GlanceModifier.size(48.dp),
                )
                GlanceSpacer(modifier = GlanceModifier.height(8.dp))
                GlanceText(
                    text = item.label,
                    modifier = GlanceModifier.fillMaxWidth(),
                    style = TextStyle(
                        color = GlanceTheme.colors.onSurfaceVariant,
                        fontSize = 12.sp,
                        fontWeight = GlanceFontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                    maxLines = 1,
                )
            }
            6 -> {
                // Debug readout of an AppReviewConfig: four threshold lines, then the two score
                // collections, each split across lines.
                val config = payload as AppReviewConfig
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    // The stored value is minutes, so 90 displays as "1h 30m". The remember is keyed
                    // on the stored value, so it converts again whenever that value changes.
                    val minSentimentInterval = remember(config.minSentimentInterval) { config.minSentimentInterval.toDuration(DurationUnit.MINUTES) }
                    Text(text = "minSentimentInterval: $minSentimentInterval")
                    Text(text = "minSentimentResumeCount: ${config.minSentimentResumeCount}")
                    Text(text = "minAppReviewResumeCount: ${config.minAppReviewResumeCount}")
                    Text(text = "minKeyInteractionCount: ${config.minKeyInteractionCount}")
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "Vertical event scores:")
                    // Every comma in the string form is followed by a line break. If the string
                    // form is "{a=1, b=2}", it shows as "{a=1," and then " b=2}", so each entry
                    // after the first keeps its leading space.
                    Text(text = config.eventScores.toString().replace(",", ",\n"))
                    Spacer(modifier = Modifier.height(12.dp))
                    // The common scores are split the same way, after a 12dp gap.
                    Text(text = config.commonEventScores.toString().replace(",", ",\n"))
                }
            }
            7 -> {
                // Only the List itself is checked at runtime. An element that is not an ActionCard
                // fails later, where it is used as one.
                @Suppress("UNCHECKED_CAST")
                val ads = payload as List<ActionCard>
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Dividers go only between cards (i > 0), so three cards get two dividers and
                    // an empty list draws nothing. Each card also receives its own index.
                    ads.forEachIndexed { i, ac ->
                        if (i > 0) {
                            // The divider is inset by the current LocalContentPadding horizontal
                            // value and drawn in the default divider color with alpha set to 0.2.
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = LocalContentPadding.current.horizontal),
                                color = DividerDefaults.color.copy(alpha = 0.2f),
                            )
                        }
                        ActionCardItem(ac, Modifier.fillMaxWidth(), index = i)
                    }
                }
            }
            8 -> {
                // Hands the row's action cards and its flow value to ComposeUtils.ActionCardList
                // unchanged.
                val row = payload as ActionChipRow
                ComposeUtils.ActionCardList(row.actionCards, row.flow)
            }
            9 -> {
                // Both casts happen in one step; the second throws ClassCastException unless b
                // holds a String. The result is shown as a single line of bodySmall text.
                val title = (payload as androidx.work.impl.model.c_2).b as String
                Text(
                    text = title,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            10 -> {
                // Dispatches a search component to the composable for its concrete type. The
                // is-checks are tried in order, so a type matching several branches takes the
                // first. A type not listed matches else and renders nothing.
                when (val component = payload as SearchUiComponent) {
                    is ActionCard -> ActionCardItem(component)
                    is ActionCardGrid -> io.ktor.util.pipeline.i_2.a(component)
                    is ActionCardList -> ComposeUtils.ActionCardListContent(component)
                    is ActionChipRow -> ComposeUtils.ActionChipRowContent(component)
                    is AlertBanner -> ViewUtils2.AlertBannerScreen(component, null)
                    is ArticleCarousel -> ArticleCarouselSection(component)
                    is ArticlePager -> ArticlePagerSection(component)
                    is CpaOfferGrid -> CpaOfferGridSection(component)
                    is CpaOfferList -> OffersScreen.offerList(component)
                    is Divider -> DividerSection(component)
                    is NativeAd -> android.support.v4.media.session.b_2.j(component, 0)
                    is SearchSpacer -> SpacerSection(component)
                    is SponsoredLinkRow -> SponsoredLinkRowSection(component)
                    is SponsoredLinkGrid -> SponsoredLinkGridSection(component)
                    is TrendingSearchRow -> CommonUtils.TrendingSearchRowItem(component)
                    else -> { }
                }
            }
            11 -> {
                val wallpaper = payload as Wallpaper
                // Fills whatever size the parent gives and crops the wallpaper image to cover it
                // without distortion.
                AsyncImage(
                    model = wallpaper.webformatURL,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            12 -> {
                // Background of a swipe-to-dismiss row, driven by the state's targetValue rather
                // than its current value.
                val state = payload as SwipeToDismissBoxState
                val backgroundColor by animateColorAsState(
                    targetValue = when (state.targetValue) {
                        SwipeToDismissBoxValue.StartToEnd -> Color(0xFFE53935)
                        else -> Color.Transparent
                    },
                    label = "swipe_bg",
                )
                // The icon sits at the start edge, 16dp in, over the animated background. It is
                // always drawn, so it shows white on transparent when no start-to-end swipe is
                // targeted.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                        .padding(start = 16.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White,
                    )
                }
            }
            13 -> {
                // The only branch that reads scope, which must be a List; payload supplies the
                // actions. A scope that is not a list throws here.
                val articles = scope as List<*>
                val actions = payload as ArticleActions
                // An empty list shows the empty-state drawable and text centered in the full area
                // instead of the column.
                if (articles.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        EmptyState(R.drawable.ic_news_following_articles_empty, R.string.news_empty_text_followed_articles)
                    }
                } else {
                    // remember rebuilds the column content only when articles or actions change by
                    // equality, so recompositions with an equal list reuse the same content.
                    val content = remember(articles, actions) { MainListContent(15, articles, actions) }
                    // The 64dp bottom content padding adds scrollable space after the last item.
                    ArticleLazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 64.dp),
                        content = content,
                    )
                }
            }
            14 -> {
                // One-line link row with the title on the left and an open icon on the right.
                val link = payload as WebLink
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The text falls back to the URL when title is null. weight(1f) gives the text
                    // all the width left after the 16dp icon, so a long title ends in an ellipsis
                    // and the icon stays in place.
                    Text(
                        text = link.title ?: link.url,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The icon is tinted onSurface with alpha set to 0.5.
                    Icon(
                        Icons.Filled.OpenInNew,
                        contentDescription = "Open",
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    )
                }
            }
            15 -> {
                // The payload itself is the content and is invoked with no arguments; scope is
                // ignored.
                @Suppress("UNCHECKED_CAST")
                val content = payload as @Composable () -> Unit
                content()
            }
            else -> {
                // Any kind outside 0–15 does the same as kind 15: it runs the payload as a
                // composable lambda.
                @Suppress("UNCHECKED_CAST")
                val content = payload as @Composable () -> Unit
                content()
            }
        }
    }
}
