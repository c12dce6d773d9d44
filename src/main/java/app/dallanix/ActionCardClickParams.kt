package app.dallanix

import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.search3.ui.activity.SearchActivity
import com.ralvolia.feature.search3.ui.screen.ActionCardClick

/**
 * Click-tracking mode of [ActionDispatcher] (its kind 9, moved here because ActionDispatcher stays
 * out of the build): invoke fills an event parameter map for this card click.
 */
class ActionCardClickParams(
    val action: String,
    val click: ActionCardClick,
    val activity: SearchActivity,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any?
    {
        val params = arg as MutableMap<String, Any?>
        params["action"] = action
        params["item_id"] = click.card.id
        params["position"] = click.position
        val content: SearchScreenContent? = activity.searchModel.getSearchContent()
        // "variant" is always written, as "" when the view model has no current content.
        params["variant"] = content?.name ?: ""
        return Unit
    }
}
