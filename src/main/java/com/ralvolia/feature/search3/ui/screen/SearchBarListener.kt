package com.ralvolia.feature.search3.ui.screen

import android.text.SpannableStringBuilder
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel

// Search bar callbacks: kind 1 receives the query text, the other kinds the expanded state.
class SearchBarListener(val viewModel: SearchViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            1 -> viewModel.onQueryChanged(SpannableStringBuilder(arg as String))          // query text changed
            else -> {
                // Only a collapse resets the request. Expanding emits nothing, so the current
                // request stays as it is.
                if (!(arg as Boolean)) viewModel.onQueryChanged(SpannableStringBuilder(""))  // collapsed -> reset to the empty request
            }
        }
    }
}
