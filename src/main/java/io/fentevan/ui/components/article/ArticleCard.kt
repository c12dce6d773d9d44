package io.fentevan.ui.components.article

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.article.model.Article
import io.fentevan.ui.components.cardBackgroundColor

/**
 * An article as a flat card: source header, image and title row, and the action buttons
 * ([ArticleCardContent]). A tap on the card opens the article.
 */
@Composable
fun ArticleCard(
    article: Article,
    callbacks: ArticleCallbacks,
    modifier: Modifier? = null,
    isBookmarked: Boolean = false,
) {
    val context = LocalContext.current
    Card(
        onClick = { callbacks.onArticleClick(article) },
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        ArticleCardContent(article, callbacks, isBookmarked, context)(this)
    }
}

/**
 * An article without an image: the same card, whose image row then holds only the title.
 */
@Composable
fun ArticleRow(
    article: Article,
    callbacks: ArticleCallbacks,
    modifier: Modifier? = null,
    isBookmarked: Boolean = false,
) {
    ArticleCard(article, callbacks, modifier, isBookmarked)
}
