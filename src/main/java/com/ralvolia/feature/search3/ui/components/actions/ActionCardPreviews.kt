/*
 * Two preview bodies share one composable function type, chosen by kind. Kind 0 draws h1_2.b with
 * n_2.H(). Any other kind draws a full-width ActionCardThumbnail with an empty image Uri and fixed
 * text. The companion holds one shared instance for each kind.
 */
package com.ralvolia.feature.search3.ui.components.actions

import actioncard.ActionCardThumbnail
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.credentials.n_2

class ActionCardPreviews(private val kind: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The body is skipped only when the low two bits of changed equal 2 and the composer
            // allows skipping. For example, changed 6 gives 6 and 3 = 2, so it may skip, while
            // changed 5 gives 1 and always draws.
            0 ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    h1_2.b(n_2.H(), null, null, 0L, composer, 48, 12)
                }

            else ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uri.EMPTY means the thumbnail gets no image, so only the text and layout
                    // show.
                    ActionCardThumbnail(
                        Modifier.fillMaxWidth(),
                        Uri.EMPTY,
                        "100°F • Clear Sky",
                        "San Francisco, CA",
                        composer,
                        3462,
                    )
                }
        }
    }

    companion object {
        /**
         * Each property holds one shared instance, so the same object is reused wherever it is
         * referenced.
         */
        val defaultContent: ActionCardPreviews = ActionCardPreviews(0)
        val weatherPreviewContent: ActionCardPreviews = ActionCardPreviews(1)
    }
}
