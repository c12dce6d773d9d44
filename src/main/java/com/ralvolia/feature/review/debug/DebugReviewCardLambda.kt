/*
 * Draws one debug control from a single State and sends taps back to DebugAppReviewViewModel. The
 * control only mirrors state.value, and each tap calls a view model setter, so the UI changes only
 * after that setter updates the state the caller observes and recomposition reads it. The receiver
 * scope is passed as Any and cast per variant, so the caller must pass a scope that matches the
 * variant.
 */
package com.ralvolia.feature.review.debug

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card and segmented-button-row content of the debug review screen.
 * Variant 0 is the "Debug Only" card body (receiver: the Card's column scope),
 * variant 1 the three-way sentiment row and any other variant a two-way boolean row
 * (receiver: a multi-choice segmented button row scope).
 */
class DebugReviewCardLambda(
    val state: androidx.compose.runtime.State<*>,
    val viewModel: DebugAppReviewViewModel,
    val variant: Int,
) {
    /**
     * Variant 0 never reads scope, but the other variants cast it to
     * MultiChoiceSegmentedButtonRowScope, so any other scope throws ClassCastException there.
     * Variant 0 and the else branch cast state.value to Boolean, so a null or non-Boolean value
     * throws in those branches.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
                    0 -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text("Show Toast")
                                // The switch holds no local checked state; it flips only once
                                // toggleToast changes the state that feeds state.value.
                                Switch(
                                    checked = state.value as Boolean,
                                    onCheckedChange = {
                                        viewModel.toggleToast(it)
                                    }
                                )
                            }
                            // Reads the same flag as the switch, so the message fades in or out
                            // whenever the toast setting changes.
                            AnimatedVisibility(visible = state.value as Boolean) {
                                Text("Toasts enabled")
                            }
                        }
                    }
                    1 -> {
                        // No cast is applied here, so state.value may be null, false or true, and
                        // each value checks exactly one of the three buttons; for example, false
                        // checks only "Negative". Any other value checks none of them.
                        with(scope as MultiChoiceSegmentedButtonRowScope) {
                            // onCheckedChange ignores its argument and always sets the button's
                            // own value, so tapping a checked segment sets it again rather than
                            // clearing it.
                            SegmentedButton(
                                checked = state.value == null,
                                onCheckedChange = {
                                    viewModel.setLastSentiment(null)
                                },
                                shape = SegmentedButtonDefaults.itemShape(index = 0, count = 3),
                                colors = SegmentedButtonDefaults.colors().copy(inactiveContainerColor = Color.Transparent),
                            ) { Text("None") }
                            // itemShape rounds only the outer corners of the first and last index,
                            // so index and count must match the button's position among the three.
                            SegmentedButton(
                                checked = state.value == false,
                                onCheckedChange = {
                                    viewModel.setLastSentiment(false)
                                },
                                shape = SegmentedButtonDefaults.itemShape(index = 1, count = 3),
                                colors = SegmentedButtonDefaults.colors().copy(inactiveContainerColor = Color.Transparent),
                            ) { Text("Negative") }
                            SegmentedButton(
                                checked = state.value == true,
                                onCheckedChange = {
                                    viewModel.setLastSentiment(true)
                                },
                                shape = SegmentedButtonDefaults.itemShape(index = 2, count = 3),
                                colors = SegmentedButtonDefaults.colors().copy(inactiveContainerColor = Color.Transparent),
                            ) { Text("Positive") }
                        }
                    }
                    else -> {
                        with(scope as MultiChoiceSegmentedButtonRowScope) {
                            // The negated flag makes exactly one of the two segments checked for
                            // any Boolean value: true checks "True" and false checks "False".
                            SegmentedButton(
                                checked = !(state.value as Boolean),
                                onCheckedChange = {
                                    viewModel.setAppReviewComplete(false)
                                },
                                shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                                colors = SegmentedButtonDefaults.colors().copy(inactiveContainerColor = Color.Transparent),
                            ) { Text("False") }
                            // Index 1 of count 2 gives this last segment the rounded end corners.
                            SegmentedButton(
                                checked = state.value as Boolean,
                                onCheckedChange = {
                                    viewModel.setAppReviewComplete(true)
                                },
                                shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                                colors = SegmentedButtonDefaults.colors().copy(inactiveContainerColor = Color.Transparent),
                            ) { Text("True") }
                        }
                    }
                }
    }
}
