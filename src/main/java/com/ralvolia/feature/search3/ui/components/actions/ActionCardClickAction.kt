/*
 * A no-argument callback that, when invoked, sends an ActionCardClick event with the card and its
 * construction-time index to the given SearchScreenState.
 */
package com.ralvolia.feature.search3.ui.components.actions

import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.ui.screen.ActionCardClick
import com.ralvolia.feature.search3.ui.screen.SearchScreenState

internal class ActionCardClickAction(
    private val viewModel: SearchScreenState,
    private val card: ActionCard,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The index is fixed when the callback is built, so a callback kept after the list
            // reorders still reports the old index.
            0 -> viewModel.sendEvent(ActionCardClick(card, index))
            1 -> viewModel.sendEvent(ActionCardClick(card, index))
            else -> viewModel.sendEvent(ActionCardClick(card, index))
        }
    }
}
