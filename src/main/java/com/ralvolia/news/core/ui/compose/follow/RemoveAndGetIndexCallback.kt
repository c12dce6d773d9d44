/*
 * Removes a followed location or a saved article and then offers an undo, choosing the case by the
 * kind that each secondary constructor fixes. In both cases, the removal itself is launched in the
 * ViewModel's viewModelScope, while the undo handling runs in the scope passed in, so the two
 * coroutines proceed independently.
 */
package com.ralvolia.news.core.ui.compose.follow

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.UiStateSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import velreno.VelreNo
import app.article.model.Article

// kind 0 removes a followed location, kind 1 removes a saved article
class RemoveAndGetIndexCallback private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val sourceKey: String,
    private val viewModel: ViewModel,
    private val extra: Any,
) : (Any) -> Unit {

    /**
     * Kind 0 keeps the Context in extra for the undo step, while kind 1 keeps its label string
     * there.
     */
    constructor(
        viewModel: FollowingNewsViewModel,
        scope: CoroutineScope,
        sourceKey: String,
        snackbarState: SnackbarHostState,
        context: Context,
    ) : this(0, scope, snackbarState, sourceKey, viewModel, context)

    constructor(
        viewModel: SavedArticlesViewModel,
        scope: CoroutineScope,
        snackbarState: SnackbarHostState,
        sourceKey: String,
        label: String,
    ) : this(1, scope, snackbarState, sourceKey, viewModel, label)

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val location = p1 as VelreNo
                val viewModel = viewModel as FollowingNewsViewModel
                val context = extra as Context
                // Removal runs on Dispatchers.IO, and the undo coroutine is launched right after
                // it without waiting for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.runRemoveLocation(location) }
                scope.launch { onRemoveLocationUndo(sourceKey, location, snackbarState, context, viewModel) }
            }
            else -> {
                val article = p1 as Article
                val viewModel = viewModel as SavedArticlesViewModel
                val label = extra as String
                var index = -1
                // Drop the article from the shown list at once and remember where it was
                viewModel.mutableState.update { current ->
                    if (current !is UiStateSuccess<*>) return@update current
                    val currentArticles = current.data as List<Article>
                    // update may run this lambda more than once under contention, so index keeps
                    // the value from the attempt that was stored, and an absent link leaves it at
                    // -1. Example: links A, B and C with article B give index 1 and the list A, C.
                    index = currentArticles.indexOfFirst { it.link == article.link }
                    UiStateSuccess(currentArticles.filter { it.link != article.link })
                }
                viewModel.viewModelScope.launch { viewModel.unsaveArticleOnIo(article) }
                // No undo is offered when the state was not a success or the article was not in
                // the list, but the unsave call has already been launched either way.
                if (index >= 0) {
                    scope.launch { undoRemoveArticle(snackbarState, sourceKey, label, viewModel, article, index) }
                }
            }
        }
    }
}
