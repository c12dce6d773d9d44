/*
 * Draws one of five unrelated bodies, chosen by kind, reading the four untyped captures
 * differently in each branch; p1 is used only by kinds 2 and 6. Kind 2 animates a review screen
 * over a state value, kind 3 draws a tile with an optional gradient, image and one-line caption,
 * kind 4 draws an article list, and kind 6 draws refreshable article blocks for a browsed source.
 * Any other kind draws a source row with follow, block and open actions. The casts sit inside each
 * branch, so a mismatch between kind and captures throws only when that branch is composed.
 */
package com.ralvolia.feature.notes.ui

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import articletheme.ArticleColorScheme
import coil.compose.AsyncImage
import com.ralvolia.feature.review.dialog.ReviewScreenContent
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.search3.data.model.BackgroundGradient
import com.ralvolia.feature.search3.ui.components.articles.ArticleList
import com.ralvolia.news.core.ui.compose.browse.BrowseArticleItems
import com.ralvolia.news.core.ui.compose.browse.BrowseRefreshAction
import com.ralvolia.news.core.ui.compose.browse.BrowseSourceViewModel
import gradient.colorStopsBrush
import io.fentevan.domain.model.SourceState
import io.fentevan.ui.components.ArticleBlockList
import io.fentevan.ui.components.SourceAction
import io.fentevan.ui.components.StateActionRow
import io.fentevan.ui.components.article.ArticleCallbacks
import notes.db.Note
import com.ralvolia.feature.review.dialog.ReviewScreenDataProvider
import app.article.model.Source2

/**
 * The review, article, browse and source-row bodies that shared NoteEditLambda's class; kind picks
 * the body as there. Their classes are missing, so this file stays out of the build.
 */
class SharedContentLambda(
    val kind: Int,
    val owner: Any?,
    val state: Any?,
    val callback: Any?,
    val extra: Any?,
) : @Composable (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?) {
        // Every kind other than 2, 3, 4 and 6 (0, 1 and 5 among them) takes the source-row branch
        // at the end.
        when (kind) {
            2 -> {
                // In this branch p1 is the scaffold's inner padding, which is passed on to
                // ReviewScreenContent.
                val innerPadding = p1 as PaddingValues
                val values = owner as State<Any?>
                val viewModel = state as ReviewViewModel
                val onDismiss = callback as () -> Unit
                val dataProvider = extra as ReviewScreenDataProvider
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // AnimatedContent changes its content whenever values.value changes, and
                    // ReviewScreenContent draws each target state.
                    AnimatedContent(
                        targetState = values.value,
                        content = ReviewScreenContent(0, innerPadding, viewModel, onDismiss, dataProvider),
                    )
                }
            }
            3 -> {
                // The gradient may be null, in which case pairs is null as well.
                val gradient = owner as BackgroundGradient?
                val pairs = gradient?.colorStops?.entries?.map { entry ->
                    entry.key to Color(entry.value)
                }?.toTypedArray()
                // Only two or more stops draw a gradient. A gradient with a single stop gives
                // pairs.size 1, so the column keeps the plain Modifier, exactly as when there is
                // no gradient.
                val background = if (pairs != null && pairs.size > 1) {
                    Modifier.background(colorStopsBrush(*pairs))
                } else {
                    Modifier
                }
                val caption = callback as String
                // Uri.EMPTY stands for no image; any other Uri is loaded.
                val uri = extra as Uri
                // A null tint falls back to the surrounding LocalContentColor.
                val tint = state as Color?
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(background)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The box is composed even when no image is shown, so spacedBy still puts its
                    // 8 dp gap above the caption.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        val image = if (uri == Uri.EMPTY) null else uri
                        if (image != null) {
                            // heightIn(max = 64.dp) together with aspectRatio(1f) keeps the image
                            // square and no more than 64 dp tall.
                            AsyncImage(
                                model = image,
                                contentDescription = null,
                                modifier = Modifier
                                    .heightIn(max = 64.dp)
                                    .aspectRatio(1f),
                            )
                        }
                    }
                    // Long captions are cut to one line ending in an ellipsis.
                    Text(
                        text = caption,
                        color = tint ?: LocalContentColor.current,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            4 -> {
                // owner must be an ArrayList, and callback and extra are both two-argument
                // handlers passed straight through.
                ArticleList(
                    owner as ArrayList<*>,
                    state as ArticleColorScheme,
                    callback as (Any?, Any?) -> Unit,
                    extra as (Any?, Any?) -> Unit,
                )
            }
            6 -> {
                // Here p1 holds the articles and owner holds the browse view model, which supplies
                // the refresh action.
                val articles = p1 as List<*>
                val onArticleClick = callback as ArticleCallbacks
                val title = state as String
                val loading = extra as State<Boolean>
                val browse = owner as BrowseSourceViewModel
                // The refresh action is rebuilt only when the view model changes. The block
                // content is rebuilt when the articles, the title or the callbacks change.
                ArticleBlockList(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 64.dp),
                    isLoading = loading.value,
                    onRefresh = remember(browse) { BrowseRefreshAction(browse, 0) },
                    content = remember(articles, title, onArticleClick) {
                        BrowseArticleItems(articles, title, onArticleClick, 0)
                    },
                )
            }
            else -> {
                // Fallback branch: owner is a source, and the other three captures are
                // single-argument handlers for follow, block and open.
                val source = owner as Source2
                val onFollow = state as (Any?) -> Unit
                val onBlock = callback as (Any?) -> Unit
                val onOpen = extra as (Any?) -> Unit
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 72.dp)
                        .padding(start = 12.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 32 dp image is clipped to 4 dp rounded corners over a solid background;
                    // ContentScale.Fit keeps the whole image inside that box.
                    AsyncImage(
                        model = source.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color(0xFFF5F5F5), RectangleShape),
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) gives the name the width left between the image and the action
                    // row, so a long name is ellipsized instead of pushing the actions out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = source.sourceName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp),
                        )
                    }
                    Spacer(Modifier.width(8.dp))
                    // Each SourceAction is kept until its handler or the source changes; kinds 1,
                    // 2 and 3 tie it to follow, block and open.
                    StateActionRow(
                        state = when {
                            // Followed is checked before blocked, so a source flagged as both
                            // shows FOLLOWED.
                            source.isFollowed -> SourceState.FOLLOWED
                            source.isBlocked -> SourceState.BLOCKED
                            else -> SourceState.ALLOWED
                        },
                        onFollow = remember(onFollow, source) { SourceAction(onFollow, source, 1) },
                        onBlock = remember(onBlock, source) { SourceAction(onBlock, source, 2) },
                        onOpen = remember(onOpen, source) { SourceAction(onOpen, source, 3) },
                    )
                }
            }
        }
    }
}
