package app.article.compose

import androidx.compose.foundation.layout.D0_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import app.resources.StringIds
import org.slf4j.helpers.g_2

// Button label content: variant 0 = Continue, any other variant = Cancel.
class DialogButtonLambda(val variant: Int) : Function3<D0_2, l_2, Int, Unit> {
    override fun invoke(rowScope: D0_2, composer: l_2, changed: Int) {
        // Only 0 selects Continue. Every other value, not just 1, falls through to the Cancel
        // label.
        when (variant) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    v3_2.b(
                        g_2.n0(composer, StringIds.dialog_read_full_article_continue), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    v3_2.b(
                        g_2.n0(composer, StringIds.dialog_read_full_article_cancel), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
            }
        }
    }

    /**
     * The lambda keeps no state beyond variant, so one shared instance per label is reused by
     * every caller.
     */
    companion object {
        @JvmField
        val continueButton = DialogButtonLambda(0)

        @JvmField
        val cancelButton = DialogButtonLambda(1)
    }
}
