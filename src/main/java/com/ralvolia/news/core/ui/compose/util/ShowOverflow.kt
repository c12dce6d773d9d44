/*
 * Event asking the navigator to show an article's overflow menu with these action flags.
 */
package com.ralvolia.news.core.ui.compose.util

import app.article.model.Article

data class ShowOverflow(
    val article: Article,
    val showBrowseSourceAction: Boolean,
    val showHideSourceAction: Boolean,
    val showGoToSourceAction: Boolean
) : ComposeMarker
