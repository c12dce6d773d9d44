/*
 * Renders a button label as composable row content. Kind 0 shows a dismiss text in the given
 * color. Any other kind shows a prompt text whose color and medium weight sit inside a copied body
 * style.
 */
package searchui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.StringIds as CoreStrings
import app.resources.StringIds as SearchStrings

/**
 * The color is a packed Compose color value, rebuilt each time with Color(color.toULong()).
 */
class ButtonContent(private val color: Long, private val kind: Int): (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            0 -> {
                val text = stringResource(CoreStrings.action_dismiss)
                Text(text, color = Color(color.toULong()), style = MaterialTheme.typography.labelMedium)
            }
            else -> {
                val text = stringResource(SearchStrings.feature_search_aw_prompt_button)
                // The color slot is left unset. Instead, the color and font weight are merged into
                // the copied style.
                Text(text, style = MaterialTheme.typography.bodyLarge.copy(color = Color(color.toULong()), fontWeight = FontWeight.Medium))
            }
        }
    }

    /**
     * Forwards the row scope, composer and change flags straight to the stored content lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
