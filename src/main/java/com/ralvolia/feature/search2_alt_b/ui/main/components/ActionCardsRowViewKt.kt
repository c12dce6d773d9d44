@file:JvmName("ActionCardsRowViewKt")

package com.ralvolia.feature.search2_alt_b.ui.main.components

import app.action.ActionCard2
import app.action.ActionCardProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope

// Loads the provider's card into the given state
private suspend fun loadActionCard(
    provider: ActionCardProvider,
    actionCard: MutableState<ActionCard2?>
) {
    // Suspends until the provider answers, then replaces any earlier card, including with null.
    actionCard.value = provider.provideActionCard()
}

/** The ActionCard effect block: loads [provider]'s card into [actionCard]. */
fun actionCardLoader(
    provider: ActionCardProvider,
    actionCard: MutableState<ActionCard2?>
): suspend CoroutineScope.() -> Unit = { loadActionCard(provider, actionCard) }

/**
 * [content] as a plain function of its own arity: the lowered callers wrap what these helpers
 * return in a composable lambda of their own, which calls its block through that arity.
 */
private fun <P> plainContent(content: @Composable P.() -> Unit): (P, Composer, Int) -> Unit =
    { scope, composer, changed -> (content as ComposableLambda).invoke(scope, composer, changed) }

/** An action card's content: its icon above its title. */
fun actionCardContent(icon: Any?, title: String): (ColumnScope, Composer, Int) -> Unit = plainContent {
    Box(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
        AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(24.dp))
    }
    Text(text = title, modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 8.dp))
}

/** A text card's content: [text] in a box at least 40 high, padded 12 by 4. */
fun textCardContent(text: String): (ColumnScope, Composer, Int) -> Unit = plainContent {
    Box(
        Modifier.heightIn(min = 40.dp).padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(text = text)
    }
}

/** One item of the action cards row: the provider's card, whose clicks go to [itemContent]. */
fun actionCardsRowItem(
    itemContent: (ActionCardProvider, ActionCard2?, Int) -> Unit
): (ActionCardProvider, Int, Composer, Int) -> Unit {
    val item: @Composable (ActionCardProvider, Int) -> Unit = { provider, index ->
        ActionCardsKt.ActionCard(provider, { card: ActionCard2? -> itemContent(provider, card, index) }, currentComposer, 0)
    }
    return { provider, index, composer, changed -> (item as ComposableLambda).invoke(provider, index, composer, changed) }
}
