/*
 * Builds the topic-management state once, when the view model is created, from the repository's
 * topic lists and a comma-joined stored preference. After that, toggleTopic moves one topic at a
 * time between the selected and unselected lists. Each change replaces the whole LiveData value
 * with a copied ManageTopicsUiModel.
 */
package com.ralvolia.feature.search2_alt.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.d_2
import app.news.topics.NewsTopicsRepository
import app.news.topics.NewsTopicCatalog as NewsTopicsRepositoryImpl

class NewsTopicsViewModel(
    val newsTopicsRepository: NewsTopicsRepository,
) : ViewModel() {

    private val mutableFilterState: MutableLiveData<ManageTopicsUiModel?> = MutableLiveData()
    val filterState: LiveData<ManageTopicsUiModel?> = mutableFilterState

    init {
        // The constructor requires the concrete NewsTopicCatalog, imported here under the
        // implementation alias; any other NewsTopicsRepository throws ClassCastException at
        // creation.
        val repository = newsTopicsRepository as NewsTopicsRepositoryImpl
        val persistentTopics = repository.feedTopics
        val allTopics = repository.allTopics
        val regionTopics = repository.regionTopics
        val context = repository.appContext

        // Stored topics that can't be read are removed and the region defaults are used instead.
        val storedResult = runCatching {
            val preferences = d_2.K(context)
            val tags = regionTopics.joinToString(",")
            // When nothing is stored, the default is the region topics joined with commas, which
            // the next step splits back into the same list.
            preferences.get("search2.content.user_topics", tags)
        }.mapCatching {
            // Empty pieces are dropped, so "a,,b" gives [a, b] and an empty stored string gives an
            // empty list, not null.
            it?.split(",")?.filterNot { s -> s.isEmpty() }
        }.onFailure {
            runCatching {
                d_2.K(context)
                    .remove("search2.content.user_topics")
            }
        }

        // Only a failure or a null stored value falls back to regionTopics; a stored empty list
        // stays empty, so nothing is selected.
        val userTopics = storedResult.getOrNull() ?: regionTopics
        // Keeps the stored order but drops topics that allTopics no longer contains. For example,
        // stored [x, a] with allTopics [a, b] selects only [a].
        val selectedTopics = userTopics.filter { it in allTopics }
        // Unselected topics follow the order of allTopics.
        val unselectedTopics = allTopics.filterNot { it in selectedTopics }

        val initialState = ManageTopicsUiModel(
            persistentTopics = persistentTopics.toList(),
            selectedTopics = selectedTopics,
            unselectedTopics = unselectedTopics
        )
        mutableFilterState.value = initialState
    }

    /**
     * Does nothing useful before the state exists: a null state stays null.
     */
    fun toggleTopic(topic: String, checked: Boolean) {
        val state = mutableFilterState.value
        val newState = state?.copy(
            selectedTopics = when {
                checked -> state.selectedTopics + topic
                else -> state.selectedTopics - topic
            },
            unselectedTopics = when {
                checked -> state.unselectedTopics - topic
                else -> state.unselectedTopics + topic
            }
        )
        // Setting value directly means this must be called on the main thread.
        mutableFilterState.value = newState
    }
}
