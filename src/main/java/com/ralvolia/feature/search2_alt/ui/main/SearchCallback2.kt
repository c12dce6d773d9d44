/*
 * Packs three no-argument actions into one callback picked by kind, each casting contextWrapper to
 * the type it needs. Kind 0 finishes ManageTopicsActivity, kind 1 handles back in SearchActivity,
 * and any other kind reads from the search config whether trending search is enabled.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.content.ContextWrapper
import com.ralvolia.core.search.config.SearchRemoteConfig as SearchConfigHelper
import timber.log.Timber

/**
 * Callbacks chosen by [kind]: closing [ManageTopicsActivity] (0), back handling of
 * [SearchActivity] returning whether it was handled (1), and reading the search config (other).
 */
internal class SearchCallback2(private val contextWrapper: ContextWrapper, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (contextWrapper as ManageTopicsActivity).finish()
                // Returns Unit so that every branch yields an Any? value.
                Unit
            }
            1 -> {
                val activity = contextWrapper as SearchActivity
                Timber.d("onBackPressed: binding = ${activity.screenBinding}")
                // Stays false when screenBinding is null or the suggestions fragment is already
                // shown; for that case the log names super.onBackPressed.
                var handled = false
                activity.screenBinding?.let { binding ->
                    if (activity.currentFragment != activity.suggestionsFragment) {
                        Timber.d("onBackPressed: binding.showContentFragment()")
                        // From any other fragment, back returns to suggestions and collapses the
                        // search bar instead of leaving.
                        activity.showSuggestionsFragment()
                        activity.collapseSearchBar(binding)
                        handled = true
                    } else {
                        Timber.d("onBackPressed: super.onBackPressed()")
                    }
                }
                handled
            }
            else -> {
                val application = contextWrapper as Application
                SearchConfigHelper.isTrendingSearchEnabled(application)
            }
        }
}
