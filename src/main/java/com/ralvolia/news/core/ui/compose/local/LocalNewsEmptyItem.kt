/*
 * Shows a centered, muted message that no local articles are available, padded down from the top
 * of a lazy list.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringIds

object LocalNewsEmptyItem {
    @Composable
    fun LazyItemScope.Content() {
        // fillParentMaxWidth comes from the LazyItemScope receiver and sizes the box to the list's
        // full width, so the text centers across the whole list.
        Box(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(top = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(StringIds.news_empty_text_local_articles),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
