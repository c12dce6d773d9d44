package com.ralvolia.feature.search2_alt_b.ui.main.components

import app.action.ActionCard2
import app.action.ActionCardProvider
import androidx.compose.runtime.MutableState

// Loads the provider's card into the given state
private suspend fun loadActionCard(
    provider: ActionCardProvider,
    actionCard: MutableState<ActionCard2?>
) {
    // Suspends until the provider answers, then replaces any earlier card, including with null.
    actionCard.value = provider.provideActionCard()
}
