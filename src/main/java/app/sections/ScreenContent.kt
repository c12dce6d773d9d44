package app.sections

import androidx.compose.runtime.Composable
import launcher.feed.cards.MiniGamesEntryItem
import minigames.ui.MiniGamesUi

/**
 * Content of the mini games feed card: the games library's entry, which reports a started game
 * through the item's onGamesStarted.
 */
@Composable
fun ScreenContent(item: MiniGamesEntryItem) {
    MiniGamesUi.entry(onGamesStarted = { item.onGamesStarted() })
}
