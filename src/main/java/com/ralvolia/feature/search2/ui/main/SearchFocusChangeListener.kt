/*
 * Switches the search screen's lists as focus moves to or away from the search input. Focusing the
 * input brings up the previous list unless the results list is already shown. Losing focus to
 * nothing advances the switcher and clears the input, unless the history list is already shown.
 */
package com.ralvolia.feature.search2.ui.main

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.SearchSuggestBinding
import timber.log.Timber

class SearchFocusChangeListener(
    val searchViews: SearchSuggestBinding,
) : ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        Timber.d("onGlobalFocusChange: oldFocus=$oldFocus, newFocus=$newFocus")
        val searchInput = searchViews.searchInput
        val recyclerSwitcher = searchViews.recyclerSwitcher
        if (newFocus == searchInput) {
            if (recyclerSwitcher.currentView != searchViews.resultsList) {
                recyclerSwitcher.showPrevious()
            }
        } else if (oldFocus == searchInput && newFocus == null && recyclerSwitcher.currentView != searchViews.historyList) {
            recyclerSwitcher.showNext()
            searchInput.setText(null as CharSequence?)
        }
    }
}
