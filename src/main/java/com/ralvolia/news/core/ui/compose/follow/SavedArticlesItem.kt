/*
 * Draws one row of a saved-articles lazy list: the article at the given index inside a swipe box,
 * then a divider. A confirmed start-to-end swipe passes the article to callbacks.onRemove, while
 * the background shows a check icon over a half-colored, half-gray gradient that reacts to the
 * swipe's target.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleClickableCard
import app.article.model.Article

@Composable
internal fun LazyItemScope.SavedArticlesItem(
  index: Int,
  items: List<Article>,
  callbacks: ArticleCallbacks,
) {

  // Throws if index is outside items, so the caller must pass an index from the same list.
  val article = items[index]

  val state =
    rememberSwipeToDismissBoxState(
      confirmValueChange =
        remember(callbacks, article) {
          confirm@{
            // Only a start-to-end swipe calls onRemove and returns true. Any other target returns
            // false, so the box will not settle there.
            when (it) {
              SwipeToDismissBoxValue.StartToEnd -> callbacks.onRemove(article)

              else -> return@confirm false
            }
            return@confirm true
          }
        }
    )
  SwipeToDismissBox(
    state = state,
    backgroundContent = {
      val color by
      animateColorAsState(
        when (state.targetValue) {
          // Both gradient stops sit at 0.5, which gives a hard split: the left half animates to
          // green while the swipe targets start-to-end and to transparent otherwise, and the right
          // half stays gray.
          SwipeToDismissBoxValue.StartToEnd -> Color.Green
          SwipeToDismissBoxValue.EndToStart -> Color.Green
          else -> Color.Transparent
        }
      )
      val icon = Icons.Default.Check
      Row(
        modifier =
          Modifier.fillMaxSize()
            .background(brush = Brush.horizontalGradient(0.5f to color, 0.5f to Color.Gray))
            .padding(PaddingValues(horizontal = 12.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
      ) { Icon(modifier = Modifier.weight(1f), imageVector = icon, contentDescription = null) }
    },
    enableDismissFromEndToStart = false,
    content = {
      ArticleCardContent(
        item = article,
        callbacks = callbacks,
      )
    },
  )
  // Sits outside the swipe box, so it stays still while the card moves.
  HorizontalDivider(thickness = 1.dp, color = MaterialTheme.colorScheme.outlineVariant)
}

// The row's card, as the swipe box's content lambda draws it (branch 0 of the lowered
// ArticleCardContent): the article's clickable card with its image.
@Composable
private fun ArticleCardContent(item: Article, callbacks: ArticleCallbacks) {
  ArticleClickableCard(item, callbacks, showImage = true)
}
