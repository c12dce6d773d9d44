package app.article.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.resources.StringIds
import org.slf4j.helpers.g_2

// Button label content: variant 0 = Continue, any other variant = Cancel.
class DialogButtonLambda(val variant: Int) {
    /** The label as the row-scoped content slot of a Material button. */
    val content: @Composable RowScope.() -> Unit = {
        val composer = currentComposer
        // Only 0 selects Continue. Every other value, not just 1, falls through to the Cancel
        // label.
        when (variant) {
            0 -> {
                Text(
                    g_2.n0(composer, StringIds.dialog_read_full_article_continue),
                )
            }

            else -> {
                Text(
                    g_2.n0(composer, StringIds.dialog_read_full_article_cancel),
                )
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
