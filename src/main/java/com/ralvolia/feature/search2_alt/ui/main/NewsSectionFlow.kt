/*
 * Emits a loading state for the selected topic, then one final state holding the fetched articles
 * or the caught error. The topic id picks the source; unknown ids fall back to a per-topic
 * request.
 */
package com.ralvolia.feature.search2_alt.ui.main

import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class NewsSectionFlow(
    private val newsTopics: List<NewsTopicId>,
    private val selectedTopic: NewsTopicId,
    private val vm: ContentViewModel
) {
    fun asFlow(): Flow<NewsSectionUiState> = flow {
        emit(NewsSectionUiState(newsTopics, selectedTopic, Loading(null)))
        // Any exception thrown while fetching becomes an ErrorState instead of ending the flow.
        val state = runCatching {
            // In the request branches a null body yields an empty list, and LOCAL also gives empty
            // when no locality resolves.
            when (selectedTopic.id) {
                "FOR_YOU" -> vm.getSponsoredPosts()
                "LOCAL" -> withContext(Dispatchers.IO) { LocalityBlock(vm).invoke() }
                    ?.let { vm.realtimeNewsApis.getLocal(it) }?.body()?.articles.orEmpty()
                "TRAVEL" -> vm.newsApis.getCategoryArticles("travel", 25, 1)
                    .body().orEmpty()
                "TOP_STORIES" -> vm.realtimeNewsApis.getTopStories().body()?.articles.orEmpty()
                else -> vm.realtimeNewsApis.getTopic(selectedTopic.id).body()?.articles.orEmpty()
            }
        }
        emit(NewsSectionUiState(newsTopics, selectedTopic, state.fold(
            onSuccess = { NetworkSuccess(it) },
            onFailure = { ErrorState(it, null) }
        )))
    }
}
