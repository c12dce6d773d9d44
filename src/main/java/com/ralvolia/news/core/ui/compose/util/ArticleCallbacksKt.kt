package com.ralvolia.news.core.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.article.model.Article
import io.fentevan.ui.components.article.ArticleCallbacks

/**
 * The article callbacks of the screen [sourceScreen] ([ArticleCardHelper.rememberArticleCallbacks]):
 * open, share, bookmark (then [onBookmarkChanged]) and the overflow menu.
 */
@Composable
fun rememberArticleCallbacks(sourceScreen: String, onBookmarkChanged: ((Article) -> Unit)? = null): ArticleCallbacks =
    ArticleCardHelper.rememberArticleCallbacks(sourceScreen, onBookmarkChanged, currentComposer, 0, 0)

/** The article callbacks of the screen [sourceScreen], as [rememberArticleCallbacks] gives them. */
@Composable
fun LocalArticleConfig(sourceScreen: String): ArticleCallbacks = rememberArticleCallbacks(sourceScreen)
