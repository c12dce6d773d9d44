package app.action

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ralvolia.feature.search.api.action.ActionCard

/** The action card type produced by [ActionCardProvider.provideActionCard]. */
typealias ActionCard2 = ActionCard

/**
 * A feature that can show an action card on the search screens.
 */
interface ActionCardProvider {
    /** Id of the feature this provider stands for. */
    val featureId: String

    /** Whether the feature is available on this device. */
    fun isEnabled(context: Context): Boolean

    /** Handles a click on the card; true when the click was handled. */
    fun onCardClicked(context: Context): Boolean

    fun defaultTitle(context: Context): String

    fun defaultSubtitle(context: Context): String?

    fun defaultIconUri(context: Context): Uri?

    /** Builds the card to show, or null when there is none. */
    suspend fun provideActionCard(): ActionCard?

    /** Live state of the full card, or null when the provider keeps the given state. */
    @Composable
    fun actionState(externalState: ActionState): State<*>?

    /** Live state of the compact card, or null when the provider keeps the given state. */
    @Composable
    fun compactActionState(externalState: CompactActionState): State<*>?
}
