package com.ralvolia.feature.search2.ui.main

import android.content.Intent
import app.util2.ComposeUtils
import app.listeners.SearchResultsPresenter
import app.listeners.SearchSuggestPresenter
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.offboarding.OffboardingActivity
import timber.log.Timber

/**
 * Indexed lambda (Function0) used as callback in SearchActivity.
 *
 * Indices:
 * 0 — switches the lists back and clears the search input; returns whether it did
 * 1 — uninstall dialog action: logs the dismissal and launches offboarding
 * 2 — network connected: reloads the actions and the current query
 * 3 — ComposeUtils.mutableListOf(activity)
 * 4 — creates the SearchSuggestPresenter
 * 5 — creates the SearchResultsPresenter
 */
class SearchActivitySupplier(
    val activity: SearchActivity,
    val mode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            val activity = activity
            val binding = activity.binding
            // Returns true only when it moved the switcher away from the history list. False means
            // the history list was already shown and nothing changed.
            if (binding?.recyclerSwitcher?.currentView != activity.binding?.historyList) {
                val binding2 = activity.binding
                binding2?.recyclerSwitcher?.showNext()
                // Text and focus are cleared only when the switcher was actually moved.
                activity.searchInput()?.setText(null as CharSequence?)
                activity.searchInput()?.clearFocus()
                true
            } else {
                false
            }
        }
        1 -> {
            val activity = activity
            // The dismissal is logged before the offboarding screen is launched.
            AnalyticsManager2.registry.logEvent("reset_default_home_dialog_dismissed") { GamesActionDispatcher(14)(this) }
            val launcher = activity.resultLauncher2
            val intent = Intent(activity, OffboardingActivity::class.java)
            intent.putStartFrom(com.amplitude.android.utilities.f_2.E(activity))
            launcher.launch(intent)
            Unit
        }
        2 -> {
            val activity = activity
            Timber.d("registerNetworkConnectedReceiver: network connected")
            // Setting loading reloads the action cards (SearchActionsViewModel.actionCards).
            val loading = activity.activityViewModel.loading
            // loading is set to true only when it is not already true.
            if (loading.value != true) loading.value = true
            // Re-runs whatever query is still in the input. Nothing is re-run when the input is
            // missing.
            activity.searchInput()?.text?.let { activity.suggestViewModel.updateQuery(it, true) }
            Unit
        }
        3 -> {
            val activity = activity
            ComposeUtils.mutableListOf(activity)
        }
        4 -> {
            val activity = activity
            SearchSuggestPresenter(activity, activity.suggestViewModel, activity.suggestAdapter, activity.adCache)
        }
        else -> {
            val activity = activity
            SearchResultsPresenter(activity, activity.contentViewModel, activity.resultsAdapter, activity.adCache)
        }
    }
}
