// Stand-in for the mini games UI library (a separate Kotlin Multiplatform module of the games app, not
// served by any registry): the entry card has no games to offer, so it draws nothing and never reports
// a started game.
package minigames.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object MiniGamesUi {

    /**
     * The feed's mini games entry. [onGamesStarted] is called when the user starts a game, which
     * never happens here.
     */
    @Composable
    fun entry(onGamesStarted: () -> Unit, modifier: Modifier = Modifier) {
    }
}
