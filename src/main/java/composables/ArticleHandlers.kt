package composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import handler.ArticleHandler

/** An [ArticleHandler] kept for as long as the calling section stays composed. */
@Composable
fun rememberArticleHandler(): ArticleHandler = remember { ArticleHandler() }
