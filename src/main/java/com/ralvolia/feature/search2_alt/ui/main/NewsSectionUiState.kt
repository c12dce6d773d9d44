package com.ralvolia.feature.search2_alt.ui.main

import com.ralvolia.core.network.NetworkResult
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId

/**
 * The news section of the search screen: the user's [topics], the [selectedTopic] and the load
 * state of its articles ([state] carries the article list once loaded).
 */
internal data class NewsSectionUiState(
    val topics: List<NewsTopicId>,
    val selectedTopic: NewsTopicId,
    val state: NetworkResult<*>,
)
