/*
 * Maps a clicked card to a list item by its subtype. A mapped item goes to the row's callbacks. A
 * null card, or a missing callbacks handler, sends the click to the provider instead.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components

import app.action.ActionCard2
import app.action.ActionCardProvider
import search.items.CardItem
import search.items.FullBleedActionCardItem
import search.items.IconActionCardItem
import search.items.WeatherActionCardItem
import com.ralvolia.feature.search.api.action.ActionCard

/**
 * Forwards a card click to the row's callbacks, or lets the provider handle it.
 */
class ComponentDispatchFunction(private val view: ActionCardsRowView) :
    Function3<ActionCardProvider, ActionCard2?, Int, Unit> {
    override fun invoke(provider: ActionCardProvider, actionCard: ActionCard2?, position: Int) {
        // For example, a Weather card becomes a WeatherActionCardItem. Any ActionCard2 that is
        // none of the three subtypes throws NoWhenBranchMatchedException.
        val item: CardItem? = when (actionCard) {
            is ActionCard.FullBleed -> FullBleedActionCardItem(actionCard)
            is ActionCard.Icon -> IconActionCardItem(actionCard)
            is ActionCard.Weather -> WeatherActionCardItem(actionCard)
            null -> null
            else -> throw NoWhenBranchMatchedException()
        }
        if (item != null) {
            // The elvis fallback runs provider.onCardClicked when callbacks is null, or when
            // onCardClick yields null.
            view.callbacks?.onCardClick(view, item, position)
                ?: provider.onCardClicked(view.context)
        } else {
            provider.onCardClicked(view.context)
        }
    }
}
