/*
 * Draws the welcome button's row: a leading spacer, a centered one-line label that takes the free
 * width, and a trailing forward arrow. The object is itself of type (RowScope, Composer, Int) ->
 * Unit, so it can be handed over as raw row content, and invoke forwards to Content. The arrow
 * vector is built on the first draw and kept in a field for every later draw.
 */
package com.ralvolia.news.launcher.welcome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.StringResources

object WelcomeButtonContent : (RowScope, Composer, Int) -> Unit {
    /** Draws [Content] in the button's row, as the shared wrapper in WelcomeComposables runs it. */
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        // Wrapping Content in a composable lambda and casting it lets it be called directly with
        // the Composer and change flags; changed or 1 sets the lowest flag bit passed along.
        val content: @Composable () -> Unit = { Content(button) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * Lives on the singleton, so the first icon built is reused by every later Content call.
     */
    private var cachedArrowIcon: ImageVector? = null

    @Composable
    fun Content(button: RowScope) {
        val iconSize = 24.dp

        // Same size as the icon, so the weighted label sits centered between two 24dp slots.
        Spacer(Modifier.size(iconSize))

        val buttonText = stringResource(StringResources.welcome_button_text)
        val textWeight = 1.0f
        // Weight 1 makes the label fill all the width left after the spacer and the icon.
        val textModifier = with(button) { Modifier.weight(textWeight) }
        val fontSize = 24.sp

        Text(buttonText, textModifier, fontSize = fontSize, textAlign = TextAlign.Center, maxLines = 1)

        val iconModifier = Modifier.size(iconSize)

        var arrowIcon = cachedArrowIcon
        if (arrowIcon == null) {
            // A 24 by 24 viewport on a 24dp size maps one unit to one dp, and autoMirror flips the
            // arrow in right-to-left layouts.
            arrowIcon = ImageVector.Builder(
                "AutoMirrored.Filled.ArrowForward",
                24.0.dp,
                24.0.dp,
                24.0f,
                24.0f,
                autoMirror = true,
            ).path(fill = SolidColor(Color.Black)) {
                // The outline ends at the tip (20, 12) via the final 8, -8 step from (12, 20); the
                // shaft runs from x 4 between y 11 and y 13.
                moveTo(12.0f, 4.0f)
                lineToRelative(-1.41f, 1.41f)
                lineTo(16.17f, 11.0f)
                horizontalLineTo(4.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(12.17f)
                lineToRelative(-5.58f, 5.59f)
                lineTo(12.0f, 20.0f)
                lineToRelative(8.0f, -8.0f)
                close()
            }.build()
            cachedArrowIcon = arrowIcon
        }

        Icon(arrowIcon, null, iconModifier)
    }
}
