/*
 * Supplies button label content as a function of a row scope, a composer and a changed mask, and
 * the index i chosen at construction picks the label. Index 1 emits the fixed "Download" text.
 * Every other index emits the text that g_2.n0 returns for Strings.cancel. The companion holds one
 * shared instance per index, and LorneVanLambda casts these to row-scoped content for its buttons.
 */
package lornevan

import androidx.compose.foundation.layout.RowScope as D0_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as p_2
import com.ralvolia.core.ui.compose.LoweredCalls
import app.res.Strings
import org.slf4j.helpers.g_2

class ButtonLambda(val i: Int) : Function3<D0_2, l_2, Int, Unit> {
    override fun invoke(
        rowScope: D0_2,
        composer: l_2,
        changed: Int
    ) {
        // Only index 1 gives "Download". Index 0 and every other value, such as the 2 held by
        // secondCancelTextButton, emit the same Strings.cancel text.
        when (i) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as p_2).skipping) {
                    (composer as p_2).skipToGroupEnd()
                } else {
                    LoweredCalls.Text(g_2.n0(composer, Strings.cancel), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            1 -> {
                // For example, a changed value of 0x10 masks to 16 and may skip, while 0x11 masks
                // to 17 and always draws.
                if ((changed and 0x11) == 16 && (composer as p_2).skipping) {
                    (composer as p_2).skipToGroupEnd()
                } else {
                    LoweredCalls.Text("Download", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && (composer as p_2).skipping) {
                    (composer as p_2).skipToGroupEnd()
                } else {
                    LoweredCalls.Text(g_2.n0(composer, Strings.cancel), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
    }

    /**
     * Each instance keeps no state beyond its index, so the same object can be passed as content
     * wherever that label is needed.
     */
    companion object {
        @JvmField
        val cancelTextButton = ButtonLambda(0)

        @JvmField
        val downloadButton = ButtonLambda(1)

        @JvmField
        val secondCancelTextButton = ButtonLambda(2)
    }
}
