package com.ralvolia.news.launcher.welcome

import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.h1_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.style.j_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import org.slf4j.helpers.g_2
import app.resources2.StringResources
import vectorpath.VectorPathBuilder

/**
 * Row content: a leading 24-unit element, text filling the remaining width, then a trailing arrow
 * icon.
 */
object WelcomeButtonContent : Function3<D0_2, Composer, Int, Unit> {
    /**
     * Held on the object, so the vector is built once and shared by every composition.
     */
    private var cachedArrowIcon: f_2? = null

    override fun invoke(button: D0_2, composer: Composer, row: Int) {
        // Mark the row scope as changed or unchanged before deciding whether to skip
        val rowInt = if ((row and 6) == 0) row or (if (composer.changed(button)) 4 else 2) else row

        // Skips only when the masked flags equal 18 and the composer allows skipping. Any other
        // combination composes the row again.
        if ((rowInt and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val iconSize = 24f

            val column = q_2.a
            // Gets the same size modifier as the trailing icon, so the weighted text sits between
            // two 24-unit slots.
            b_2.e(composer, H0_2.r(column, iconSize))

            val buttonText = g_2.n0(composer, StringResources.welcome_button_text)
            val textWeight = 1.0f
            // Weight 1 makes the text take all width left after the two 24-unit slots.
            val textModifier = button.a(column, textWeight)
            val fontSize = ViewUtils2.intToColor(24)

            v3_2.b(
                buttonText,
                textModifier,
                0L,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                j_2(3),
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                3072,
                3072,
                122356
            )

            val iconModifier = H0_2.r(column, iconSize)

            var arrowIcon = cachedArrowIcon
            if (arrowIcon == null) {
                val iconBuilder = e_2(
                    "AutoMirrored.Filled.ArrowForward",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    true,
                    96
                )
                val fill = c0_2(v_2.b)
                val builder = VectorPathBuilder(1)
                // The path is drawn in the 24x24 viewport. The shaft spans x 4 to 16.17 at y 11 to
                // 13, and the head's tip is at (20, 12).
                builder.moveTo(12.0f, 4.0f)
                builder.lineToRelative(-1.41f, 1.41f)
                builder.lineTo(16.17f, 11.0f)
                builder.horizontalLineTo(4.0f)
                builder.verticalLineToRelative(2.0f)
                builder.horizontalLineToRelative(12.17f)
                builder.lineToRelative(-5.58f, 5.59f)
                builder.lineTo(12.0f, 20.0f)
                builder.lineToRelative(8.0f, -8.0f)
                builder.close()
                e_2.a(
                    iconBuilder,
                    builder.nodes,
                    0,
                    fill
                )
                arrowIcon = iconBuilder.b()
                // Stored only after building completes, so later calls reuse this instance.
                cachedArrowIcon = arrowIcon
            }

            h1_2.b(
                arrowIcon,
                null,
                iconModifier,
                0L,
                composer,
                432,
                8
            )
        }
    }
}
