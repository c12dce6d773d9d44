/*
 * Fills a lazy list with three sections (articles, sources and locations), each made of a header
 * item followed by either one empty-state item or one item per entry. The list hands its scope to
 * invoke, which reads the state lists once per call and captures them in the item lambdas. Each
 * section's header click and empty-state action share one callback, and the remaining callbacks go
 * straight to the card, source and location rows.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds
import app.theme.primaryTint
import app.theme.secondaryTint
import app.theme.tertiaryTint
import com.ralvolia.news.launcher.R
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleCard
import kotlin.collections.take
import velreno.VelreNo
import app.article.model.Source2 as Source

class FollowingListBuilder(
    private val state: FollowingState,
    private val articleRenderer: ArticleCallbacks,
    private val onHeaderArticlesClick: () -> Unit,
    private val onHeaderSourcesClick: () -> Unit,
    private val onSourceItemClick: (Source?, String) -> Unit,
    private val onSourceRemove: (Source) -> Unit,
    private val onHeaderLocationsClick: () -> Unit,
    private val onLocationRemove: (VelreNo) -> Unit,
    private val onLocationClick: (VelreNo?) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Example: 6 articles, no sources and 2 locations give 10 items: the articles header, 4 cards,
     * the sources header, the sources empty item, the locations header and 2 location rows.
     */
    override fun invoke(scope: LazyListScope) {
        // Show only first 4 articles
        val articlesToShow = state.articles.take(4)

        // Articles section
        scope.item(key = "header_articles") {
            FollowingSectionRow(
                stringResource(StringIds.following_section_title_articles),
                Color(MaterialTheme.colorScheme.tertiaryTint().toULong()),
                stringResource(StringIds.following_section_description_articles),
                onHeaderArticlesClick,
            )
        }

        if (articlesToShow.isEmpty()) {
            // The empty state reuses the header's callback, so both trigger the same action.
            scope.item(key = "empty_articles") { FollowingEmpty(R.drawable.ic_news_following_articles_empty, StringIds.following_section_empty_articles, onAction = onHeaderArticlesClick) }
        } else {
            // Cards are keyed by link, so the first four articles need distinct links, because
            // keys within one lazy list must be unique.
            scope.items(articlesToShow.size, key = { articlesToShow[it].link }) { index ->
                ArticleCard(articlesToShow[index], articleRenderer)
            }
        }

        // Sources section
        val sources = state.sources
        scope.item(key = "header_sources") {
            // Only the headers after the first get this 8 dp spacer before them.
            Spacer(Modifier.height(8.dp))
            FollowingSectionRow(
                stringResource(StringIds.following_section_title_sources),
                Color(MaterialTheme.colorScheme.primaryTint().toULong()),
                stringResource(StringIds.following_section_description_sources),
                onHeaderSourcesClick,
            )
        }

        if (sources.isEmpty()) {
            scope.item(key = "empty_sources") { FollowingEmpty(R.drawable.ic_news_following_sources_empty, StringIds.following_section_empty_sources, onAction = onHeaderSourcesClick) }
        } else {
            // Sources are keyed by id, which must likewise be unique and must not clash with the
            // header and empty-item keys.
            scope.items(sources.size, key = { sources[it].id }) { index ->
                SourceItem(
                    source = sources[index],
                    onSourceClick = onSourceItemClick,
                    onRemove = onSourceRemove
                )
            }
        }

        // Locations section
        val locations = state.locations
        scope.item(key = "header_locations") {
            // Same spacing as the sources header, keeping an 8 dp gap between the end of one
            // section and the next header.
            Spacer(Modifier.height(8.dp))
            FollowingSectionRow(
                stringResource(StringIds.following_section_title_locations),
                Color(MaterialTheme.colorScheme.secondaryTint().toULong()),
                stringResource(StringIds.following_section_description_locations),
                onHeaderLocationsClick,
            )
        }

        if (locations.isEmpty()) {
            // With no locations, the header still shows above this empty item, as in the other
            // sections.
            scope.item(key = "empty_locations") { FollowingEmpty(R.drawable.ic_news_following_locations_empty, StringIds.following_section_empty_locations, onAction = onHeaderLocationsClick) }
        } else {
            // Location keys combine the position with the display name, since display names may repeat.
            scope.items(locations.size, key = { "location_${it}_${locations[it].displayName}" }) { index ->
                LocationItem(
                    location = locations[index],
                    onLocationClick = onLocationClick,
                    onRemove = onLocationRemove
                )
            }
        }
    }
}
