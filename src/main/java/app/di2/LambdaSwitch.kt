package app.di2

import app.ui.scrollhint.NewsTopicsFragment
import com.ralvolia.feature.search2_alt.ui.main.NewsSectionUiState
import com.ralvolia.feature.search2_alt.ui.main.rows
import feature.items.AdapterItem

/**
 * Builds the rows of the news topics list from two sources, selected by [kind]. Kind 2 gives the
 * topics header row of [fragment], then the news of the selected topic.
 */
class LambdaSwitch(val fragment: NewsTopicsFragment, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        val rows = mutableListOf<AdapterItem>()
        // The action cards show on the home list (their clicks go to that fragment); here their
        // updates only rebuild the rows.
        rows += fragment.topicsLoader
        // The selected topic's news; its topics become the chips of the topics row.
        rows += (second as? NewsSectionUiState)?.rows(fragment.requireContext(), fragment.topicsLoader.adapter).orEmpty()
        return rows
    }
}
