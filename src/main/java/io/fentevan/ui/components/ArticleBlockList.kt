package io.fentevan.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.Block

/**
 * A section block of the feed: its heading, when set, above one row per article of the block. A
 * tap on a row reports that article to [onClick]. A block without articles shows only the heading.
 */
@Composable
fun ArticleBlockList(block: Block, onClick: (Any?) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        block.attributes.heading?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        block.children.orEmpty().forEach { article ->
            Text(
                text = article.attributes.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(article) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
