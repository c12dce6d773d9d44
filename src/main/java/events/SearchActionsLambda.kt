package events

import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search2.ui.main.SearchActivity

/**
 * Fills the analytics parameters of a click on a sponsored (quick) link: the link's brand and
 * category and where the link was shown. [kind] tells which click is reported.
 */
class SearchActionsLambda(
    private val activity: SearchActivity,
    val kind: Int,
    private val link: SponsoredLink,
    private val source: String,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["item_id"] = link.brand
        params["item_category"] = link.category
        params["source"] = source
        params["rank"] = link.rank
    }
}
