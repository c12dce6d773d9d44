/*
 * Wraps a SystemUiController so that one apply call sets both the status bar and navigation bar
 * colors to transparent.
 */
package com.ralvolia.feature.review.dialog

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

internal class ReviewFlowSystemBarsEffect(
    private val systemController: SystemUiController,
) {
    fun apply() {
        systemController.setSystemBarsColor(
            color = Color.Transparent,
        )
    }
}
