package com.ralvolia.feature.search2.ui.posts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvolia.core.search.data.model.SponsoredPost

/**
 * One row of the sponsored posts list: headline and description beside the post image. A tap
 * goes through [SponsoredPostsActivity.onPostClicked] with the row's [position].
 */
@Composable
fun SponsoredPostCard(post: SponsoredPost, activity: SponsoredPostsActivity, position: Int = 0) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { SponsoredPostsActivity.onPostClicked(activity, post, position) }
            .padding(16.dp)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = post.headline,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            if (post.description.isNotEmpty()) {
                Text(
                    text = post.description,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        if (post.image.isNotEmpty()) {
            Spacer(modifier = Modifier.width(12.dp))
            AsyncImage(
                model = post.imageScaled.ifEmpty { post.image },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(96.dp)
            )
        }
    }
}
