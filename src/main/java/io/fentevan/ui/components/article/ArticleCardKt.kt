/*
 * Compose pieces for showing one article. A header row shows the source icon, the source name and
 * a relative date. An actions row has a share pill plus bookmark and overflow buttons. Three card
 * variants each render only the title in the shared condensed font. Every tap is forwarded to
 * ArticleCallbacks. The only local state is the bookmark flag in ArticleActionsRow, which starts
 * from isBookmarked and is tied to the article link.
 */
package io.fentevan.ui.components.article

import android.content.Context
import android.graphics.Typeface
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import io.fentevan.ui.components.cardBackgroundColor
import app.article.model.Article

/**
 * Built once at file load from the platform's condensed medium sans family, and shared by the
 * title Text of all three card variants.
 */
val titleStyle: FontFamily = FontFamily(
    Typeface.create("sans-serif-condensed-medium", Typeface.NORMAL)
)

@Composable
fun ArticleActionsRow(article: Article, callbacks: ArticleCallbacks, isBookmarked: Boolean) {
    val pillShape = RoundedCornerShape(8.dp)

    // Keying remember on the link means a different article gets a fresh flag seeded from
    // isBookmarked. A later change to isBookmarked for the same link is ignored while this state
    // is remembered.
    val bookmarked = remember(article.link) {
        mutableStateOf(isBookmarked)
    }
    // Runs once per link on entry, not on each click, loading the stored bookmark state into the
    // row.
    LaunchedEffect(article.link) {
        // The effect is keyed on the same link as the remembered flag, so it restarts only when
        // the row is shown for another article.
        toggleBookmark(callbacks, article, bookmarked)
    }
    // The outer row holds the share pill on the left, then a flexible spacer, then the two fixed
    // 32dp icon buttons on the right.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Outlined "share" pill
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .heightIn(min = 28.dp)
                .background(MaterialTheme.colorScheme.surface, pillShape)
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, pillShape)
                .clip(pillShape)
                .clickable { callbacks.onShareClick(article) }
                .padding(horizontal = 10.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.Share,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = "SHARE",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.5.sp
            )
        }
        // Weight 1f takes all leftover width in the row, which pushes the bookmark and overflow
        // buttons to the trailing edge.
        Spacer(Modifier.weight(1f))
        IconButton(
            onClick = {
                callbacks.onBookmarkClick(article)
                bookmarked.value = !bookmarked.value
            },
            modifier = Modifier.size(32.dp)
        ) {
            // Reading bookmarked.value here makes the icon recompose whenever the flag changes,
            // whether from a click or from the launched effect.
            Icon(
                imageVector = if (bookmarked.value) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder,
                contentDescription = null
            )
        }
        IconButton(
            onClick = { callbacks.onOverflowClick(article) },
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = null
            )
        }
    }
}

@Composable
fun ArticleHeader(article: Article) {
    val context: Context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a source icon, fall back to the favicon service for the article's host
        val favUri = article.source.iconUrl
            ?: "https://www.google.com/s2/favicons?domain=${try { Uri.parse(article.link).host?:"" } catch (th:Throwable){""}}&sz=64"
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(favUri)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(16.dp).clip(RoundedCornerShape(4.dp))
        )
        // Weight 1f lets the source name take the space the date does not need. Long names are cut
        // to one line with an ellipsis, so the date stays visible.
        Text(
            text = article.source.name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onTertiaryContainer,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        // getRelativeDate is called on every recomposition of the header, so the shown text only
        // updates when the header recomposes.
        Text(
            text = article.getRelativeDate(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp
        )
    }
}

@Composable
fun ArticleContainer(
        article: Article, callbacks: ArticleCallbacks,
        modifier: Modifier, isBookmarked: Boolean
    ) {
        val context: Context = LocalContext.current
        // The card is full width with square corners and no elevation, so neighbouring cards in a
        // list read as one continuous surface. Tapping it reports onArticleClick.
        Card(
            onClick = { callbacks.onArticleClick( article) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Text(text = article.title, fontFamily = titleStyle)
        }
    }

@Composable
fun ArticleNewsTile(
        article: Article, callbacks: ArticleCallbacks,
        modifier: Modifier, isBookmarked: Boolean
    ) {
        // Same flat full-width card as the other variants, but a tap here reports onOverflowClick
        // instead of onArticleClick.
        Card(
            onClick = { callbacks.onOverflowClick( article) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Text(text = article.title, fontFamily = titleStyle)
        }
    }


@Composable
fun ArticleClickableCard(
        article: Article,
        callbacks: ArticleCallbacks,
        modifier: Modifier = Modifier,
        isBookmarked: Boolean = false,
        showImage: Boolean = false,
    ) {

    val context: Context = LocalContext.current
    // The showImage and isBookmarked defaults are false, so callers may pass just the article and
    // callbacks.
    Card(
        onClick = { callbacks.onArticleClick( article) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Text(text = article.title, fontFamily = titleStyle)
    }
}
