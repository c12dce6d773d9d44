/*
 * Sets the shared hasLoadedArticles flag once the observed articles state is a success holding at
 * least one article; it never clears the flag.
 */
package com.ralvolia.news.core.ui.compose.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import app.article.model.Article
import kotlinx.coroutines.CoroutineScope

class HasLoadedArticlesEffect(
    private val articlesState: State<UiState<List<Article>>>,
    private val hasLoadedArticles: MutableState<Boolean>,
) {
    suspend operator fun CoroutineScope.invoke() {
        // An empty success list or any non-success state leaves the flag as it was.
        if (articlesState.value is UiStateSuccess &&
            (articlesState.value as UiStateSuccess<List<Article>>).data.isNotEmpty()) {
            hasLoadedArticles.value = true
        }
    }
}
