package com.ralvolia.feature.search3.ui.components.articles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * Inline content of a news API article: its description on up to three lines. An empty
 * description shows nothing.
 */
@Composable
internal fun ApiArticleContent(item: ApiArticleItem) {
    if (item.description.isNotEmpty()) {
        Text(
            text = item.description,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Inline content of a sponsored post: its description on up to three lines. An empty description
 * shows nothing.
 */
@Composable
internal fun SponsoredPostContent(item: SponsoredPostItem) {
    val description = item.sponsoredPost.description
    if (description.isNotEmpty()) {
        Text(
            text = description,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
