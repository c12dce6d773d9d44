package io.fentevan.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.Article
import app.content.Block
import coil.compose.AsyncImage

/** The block's heading, when it has one. */
@Composable
private fun BlockHeading(block: Block) {
    block.attributes.heading?.let {
        Text(
            text = it,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * One article of a feed block: its featured image (when set), title and source name. A tap reports
 * the article's id to [onClick].
 */
@Composable
fun ArticleCard(article: Article, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    val attributes = article.attributes
    Card(
        onClick = { onClick(attributes.id) },
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
    ) {
        attributes.featuredImage?.let { image ->
            AsyncImage(
                model = image.url,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(160.dp),
            )
        }
        Text(
            text = attributes.title,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            text = attributes.source.name,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 4.dp, bottom = 8.dp),
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A carousel block: its heading above a horizontally scrolling row of its articles. A tap on an
 * article reports its id to [onClick]; a block without articles shows only the heading.
 */
@Composable
fun FeaturedArticleCard(block: Block, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        BlockHeading(block)
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            block.children.orEmpty().forEach { article ->
                ArticleCard(article, onClick, Modifier.width(280.dp))
            }
        }
    }
}

/**
 * A configuration-lists block: its heading above one row naming its list. A tap reports the list's
 * id to [onClick]; a block without a list shows only the heading.
 */
@Composable
fun BlockItemList(block: Block, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        BlockHeading(block)
        block.attributes.list?.let { list ->
            Text(
                text = list.name ?: list.id,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(list.id) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
