/*
 * Handles taps and long taps on history chips. Both handlers do nothing without callbacks and
 * treat the callbacks as a SearchResultsFragment. A tap searches the item's text with the "recent"
 * label and saves it as a suggestion. A long tap shows a delete prompt tied to the item. position
 * is only logged.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components

import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import fragments.DeleteHistoryItemAction
import app.closures.SearchResultsFragment
import timber.log.Timber

class SearchHistoryHandlerFunction(private val group: SearchHistoryChipsGroup) :
    Function2<SearchHistorySuggestItem, Int, Unit> {
  override fun invoke(item: SearchHistorySuggestItem, position: Int) {
    val callbacks = group.listItemCallbacks ?: return
    // This cast throws ClassCastException if callbacks is any other type.
    val f = callbacks as SearchResultsFragment
    Timber.d("onSearchHistoryItemClicked: item=$item, position=$position")
    // The search runs before the text is saved as a suggestion.
    com.bumptech.glide.c_2.S(f).searchService
      .performSearch(item.text, "recent")
    f.resultsViewModel.saveSuggestion(item.text)
  }
}
class SearchHistoryHandlerFunction1(private val group: SearchHistoryChipsGroup) :
    Function2<SearchHistorySuggestItem, Int, Unit> {
  override fun invoke(item: SearchHistorySuggestItem, position: Int) {
    val callbacks = group.listItemCallbacks ?: return
    val f = callbacks as SearchResultsFragment
    Timber.d("onSearchHistoryItemLongClick: item=$item, position=$position")
    // requireActivity throws IllegalStateException if the fragment is not attached.
    val activity = f.requireActivity()
    // The prompt carries DeleteHistoryItemAction for this fragment and item, so the delete happens
    // only through the prompt.
    com.bumptech.glide.c_2.f(
              activity,
              "Delete item?",
              DeleteHistoryItemAction(0, f, item)
            )
      .show()
  }
}
