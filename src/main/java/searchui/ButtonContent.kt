package searchui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.S3_2
import androidx.compose.material3.U3_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.text.W_2
import androidx.compose.ui.text.font.v_2
import org.slf4j.helpers.g_2
import resources.CoreStrings
import search.SearchStrings

/**
 * Kind 0 shows the dismiss text and any other kind shows the prompt text. Both draw in the
 * captured color.
 */
class ButtonContent(private val color: Long, private val kind: Int): (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when(kind) {
            0 -> {
                // The body is skipped only when bit 0x10 is set and bit 0x01 is clear. For
                // example, changed = 16 passes this check, while 17 renders.
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val text = g_2.n0(composer, CoreStrings.action_dismiss)
                    val style = ((composer as p_2).k(U3_2.a) as S3_2).n
                    // The color goes straight to the text call here.
                    v3_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                        65530)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as p_2).B()) {
                    (composer as p_2).T()
                } else {
                    val text = g_2.n0(composer, SearchStrings.feature_search_aw_prompt_button)
                    val style = ((composer as p_2).k(U3_2.a) as S3_2).j
                    val fontWeight = v_2.n
                    // The color slot is 0L. Instead, the color and font weight are merged into the
                    // copied style.
                    v3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        W_2.a(style, color, 0L, fontWeight, null, 0L, null, 0L, null, null, 16777210), composer, 0, 0, 65534)
                }
            }
        }
    }
}
