/*
 * Draws the label of an onboarding action button inside a Row. Variant 0 shows the done text, and
 * every other variant shows the continue text. The CONTINUE constants therefore look the same and
 * differ only as separate instances.
 */
package com.ralvolia.news.launcher.welcome.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.resources2.StringResources

class ActionButtonContent(private val variant: Int) {
    companion object {
        val DONE = ActionButtonContent(0)
        val CONTINUE = ActionButtonContent(1)
        val CONTINUE_2 = ActionButtonContent(2)
        val CONTINUE_3 = ActionButtonContent(3)
        val CONTINUE_4 = ActionButtonContent(4)
        val CONTINUE_5 = ActionButtonContent(5)
    }

    @Composable
    fun Content(scope: RowScope) {
        // Modifier.weight exists only inside RowScope. weight(1f) lets the text fill the row's
        // remaining width.
        with(scope) {
            Text(
                stringResource(
                    when (variant) {
                        // Only 0 maps to done. CONTINUE_2 (variant 2) falls to else and shows
                        // continue.
                        0 -> StringResources.action_done
                        else -> StringResources.action_continue
                    },
                ),
                modifier = Modifier.weight(1f),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
