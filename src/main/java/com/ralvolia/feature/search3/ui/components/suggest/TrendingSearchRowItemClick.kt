/*
 * Adapts a SearchScreenState into the (item, index) click callback: each tap is wrapped in a
 * SuggestItemClick event and passed to sendEvent.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.screen.SuggestItemClick
import app.suggest.Suggestion

class TrendingSearchRowItemClick(
    private val receiver: SearchScreenState
) : (Suggestion, Int) -> Unit {

    override fun invoke(item: Suggestion, index: Int) {
        receiver.sendEvent(SuggestItemClick(item, index))
    }
}
