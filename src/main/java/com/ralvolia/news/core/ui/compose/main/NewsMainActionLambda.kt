/*
 * Runs one of six actions on an untyped target, chosen by kind: reload, current pager page, list
 * size, logged search callback, next page, or first page of preferred sources.
 */
package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.pager.PagerState
import com.ralvolia.core.analytics.AnalyticsManager2
import io.fentevan.viewmodel.PagedStateViewModel

class NewsMainActionLambda(
    val target: Any,
    val kind: Int,
) : () -> Any {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched target makes the cast
     * throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> {
            val viewModel = target as NewsMainViewModel
            viewModel.reload()
            Unit
        }

        1 -> (target as PagerState).currentPage

        2 -> (target as List<*>).size

        3 -> {
            val function = target as () -> Any?
            AnalyticsManager2.logEvent("search_bar", null)
            // The callback's result is dropped and Unit is returned.
            function()
            Unit
        }

        4 -> {
            (target as PagedStateViewModel).loadNextPage()
            Unit
        }

        else -> {
            (target as PreferredSourcesViewModel).loadFirstPage(ArticlesRequest())
            Unit
        }
    }
}
