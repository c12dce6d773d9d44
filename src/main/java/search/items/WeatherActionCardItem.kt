/*
 * Action card row for the weather variant, with a layout of its own.
 */
package search.items

import adapter.AdapterItem
import app.search.res.FeatureSearchLayouts
import com.ralvolia.feature.search.api.action.ActionCard

class WeatherActionCardItem(action: ActionCard.Weather) : CardItem(action) {
    override val layoutRes = FeatureSearchLayouts.feature_search2_item_action_card_weather

    override fun isContentTheSame(other: AdapterItem): Boolean {
        // Same content only for another weather card whose action is equal.
        return other is WeatherActionCardItem && action == other.action
    }

    override fun isItemTheSame(other: AdapterItem): Boolean = layoutRes == other.layoutRes
}
