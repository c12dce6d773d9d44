/*
 * Routes a view click to one of three actions by kind: saving the topic selection of
 * ManageTopicsActivity and closing it with RESULT_OK (0), focusing the search input of a
 * SearchScreenBaseBinding (1), or opening search from the SearchActivity bar (other). The target
 * must have the type its kind expects, or the cast throws ClassCastException.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.d_2
import app.ui.binding.SearchScreenBaseBinding
import app.extensions.makeToast
import app.extensions.showToast
import strings.AdStrings
import app.news.topics.NewsTopicCatalog as NewsTopicsRepositoryImpl

/**
 * Click handling chosen by [kind]: saving the selected topics (0), focusing the search input (1)
 * and opening the search from the search bar (other).
 */
internal class ClickCallback(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as ManageTopicsActivity
                val viewModel = activity.viewModel
                // selectedTopics is null when filterState has no value yet; that case becomes a
                // failed Result and shows the error toast below.
                val topicIds = viewModel.filterState.value?.selectedTopics
                val result =
                    if (topicIds != null) {
                        val context = (viewModel.newsTopicsRepository as NewsTopicsRepositoryImpl).appContext
                        runCatching {
                            // Stores the ids joined by commas, e.g. [a, b] becomes "a,b", under
                            // the same key that ContentViewModel reads for its topics row.
                            d_2.K(context).put("search2.content.user_topics", topicIds.joinToString(","))
                        }.onFailure {
                            // Drop the stored value when it could not be written.
                            runCatching { d_2.K(context).remove("search2.content.user_topics") }
                        }
                    } else {
                        Result.failure(Exception("No topics selected"))
                    }
                // onFailure returns the original Result, so a failed write stays a failure here
                // even after the key is removed.
                if (result.isSuccess) {
                    activity.makeToast("Selections saved")
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.showToast(AdStrings.toast_an_error_occurred)
                }
            }
            1 -> (target as SearchScreenBaseBinding).searchInput.requestFocus()
            else -> {
                val activity = target as SearchActivity
                // Passes location=search_bar as the bundle for onSearchBarClick.
                activity.onSearchBarClick(bundleOf("location" to "search_bar"))
            }
        }
    }
}
