/*
 * Handles each NewsTabKey a flow emits, on behalf of NewsMainActivity. ShowDialog opens a
 * DeferredArticleDialog with the article in its arguments, and OpenDirectly opens the article link
 * in a custom tab. Error is logged and reported with a generic toast.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.core.os.bundleOf
import com.ralvolia.news.core.ui.compose.main.Error
import com.ralvolia.news.core.ui.compose.main.NewsTabKey
import com.ralvolia.news.core.ui.compose.main.OpenDirectly
import com.ralvolia.news.core.ui.compose.main.ShowDialog
import com.ralvolia.news.core.util.openCustomTab
import app.article.compose.DeferredArticleDialog
import kotlinx.coroutines.flow.FlowCollector
import resources.R
import timber.log.Timber
import app.extensions.showToast

class DeferredArticleCollector(val activity: NewsMainActivity) : FlowCollector<NewsTabKey> {
    override suspend fun emit(value: NewsTabKey) {
        when (value) {
            is ShowDialog -> {
                val dialog = DeferredArticleDialog().apply {
                    arguments = bundleOf("article" to value.article)
                }
                // The "deferred_article" tag identifies the dialog within the activity's fragment
                // manager.
                dialog.show(activity.supportFragmentManager, "deferred_article")
            }
            is OpenDirectly -> activity.openCustomTab(value.article.link)
            is Error -> {
                Timber.e(value.exception, "Failed to load deferred article")
                activity.showToast(R.string.toast_an_error_occurred)
            }
        }
    }
}
