/*
 * Removes a followed article or source, chosen by the caller's kind, by launching the removal on
 * Dispatchers.IO in viewModelScope and then, without waiting for it, starting the matching undo
 * handling in the scope passed in.
 */
package com.ralvolia.news.core.ui.compose.follow

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.article.model.Article
import app.article.model.Source2 as Source

// kind 0 removes a followed article, any other kind a followed source
class RemoveCallback(
    private val viewModel: FollowingNewsViewModel,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val context: Context,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val article = p1 as Article
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.runRemoveArticle(article) }
                scope.launch { undoArticleRemoval(snackbarState, context, viewModel, article) }
            }
            else -> {
                // Any kind other than 0 treats the argument as a Source, so an argument of the
                // wrong type fails at this cast.
                val source = p1 as Source
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.runRemoveSource(source) }
                scope.launch { onRemoveSourceUndo(snackbarState, context, viewModel, source) }
            }
        }
    }
}
