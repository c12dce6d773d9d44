/*
 * Small text composables for the offboarding screen: skip and submit labels tied to RowScope, so
 * they can only be called inside a Row, and a negative-feedback message for a Column, which can
 * also be used as a lazy-list item inside a card. Each one only draws text; any click handling
 * must come from the container that wraps it.
 */
package com.ralvolia.feature.offboarding.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvolia.feature.offboarding.OffboardingStringIds
import androidx.compose.ui.res.stringResource

/**
 * The primary color makes this label read like a text button.
 */
@Composable
internal fun RowScope.skipTextButton() {
    Text(
        text = stringResource(OffboardingStringIds.feature_offboarding_skip),
        color = MaterialTheme.colorScheme.primary
    )
}
@Composable
internal fun RowScope.submitButton() {
    Text(
        text = stringResource(OffboardingStringIds.feature_offboarding_submit)
    )
}
/**
 * Draws the same string and color as skipTextButton. A change to one is not reflected in the
 * other.
 */
@Composable
internal fun RowScope.skipTextButtonAlt() {
    Text(
        text = stringResource(OffboardingStringIds.feature_offboarding_skip),
        color = MaterialTheme.colorScheme.primary
    )
}
/**
 * Fills the width with 8dp padding on every side, so the message does not touch the card edges.
 */
@Composable
internal fun ColumnScope.negativeFeedbackCard() {
    Text(
        text = stringResource(OffboardingStringIds.feature_offboarding_feedback_message_negative),
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}
/**
 * Card content is a ColumnScope lambda, which is what lets negativeFeedbackCard be called inside
 * it.
 */
@Composable
internal fun LazyItemScope.negativeFeedbackItem() {
    Card(modifier = Modifier
        .fillMaxWidth()) {
        negativeFeedbackCard()
    }
}
@Composable
internal fun RowScope.submitButtonAlt() {
    Text(
        text = stringResource(OffboardingStringIds.feature_offboarding_submit)
    )
}
