/*
 * Renders a debug card where a tester picks a sentiment, sets when the sentiment was last
 * requested, reads back the resulting values and triggers a sentiment request. The segmented row
 * is built by DebugReviewCardLambda. The two disabled chips only display the userSentimentState
 * and safeSentimentState values. The preset chips and the button write through the view model's
 * updateLastRequested and requestUserSentiment. The displayed text recomposes whenever those State
 * objects change.
 */
package com.ralvolia.feature.review.debug

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MultiChoiceSegmentedButtonRow
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Sentiment card content: sentiment selection, last requested and should request state,
 * and a button to request the user sentiment.
 */
@Composable
fun DebugSentimentCard(
    state: DebugAppReviewViewModel,
    context: Context,
    sentimentState: State<*>,
    userSentimentState: State<*>,
    safeSentimentState: State<*>
) {
    Card {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Sentiment: ", modifier = Modifier, style = MaterialTheme.typography.bodyMedium)
            MultiChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                // DebugReviewCardLambda is built from the sentiment state, the view model and the
                // value 1. The returned lambda is invoked at once with this
                // MultiChoiceSegmentedButtonRowScope, so the segment buttons themselves come from
                // that lambda rather than from this file.
                DebugReviewCardLambda(sentimentState, state, 1)(this)
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The chip after this label is disabled so taps do nothing, but its disabled
                // colors are overridden to primary and onPrimary so it still looks highlighted.
                // Because the state is State<*>, any value is shown through toString, and a null
                // value appears as the text null.
                Text("Last Requested:", style = MaterialTheme.typography.bodyMedium)
                // Read-only chip showing the current value
                SuggestionChip(
                    onClick = {},
                    label = { Text(userSentimentState.value.toString()) },
                    enabled = false,
                    colors = SuggestionChipDefaults.suggestionChipColors().copy(
                        disabledContainerColor = MaterialTheme.colorScheme.primary,
                        disabledLabelColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
            ) {
                // The four preset chips pass 0, 1, 2 and 3 to updateLastRequested in label order.
                // For example, tapping 1 Week Ago calls updateLastRequested(2). What each index
                // means is up to updateLastRequested, so reordering or adding chips requires
                // keeping each number matched to its label.
                SuggestionChip(
                    onClick = { state.updateLastRequested(0) },
                    label = { Text("Now") },
                    shape = CircleShape
                )
                SuggestionChip(
                    onClick = { state.updateLastRequested(1) },
                    label = { Text("1 Day Ago") },
                    shape = CircleShape
                )
                SuggestionChip(
                    onClick = { state.updateLastRequested(2) },
                    label = { Text("1 Week Ago") },
                    shape = CircleShape
                )
                SuggestionChip(
                    onClick = { state.updateLastRequested(3) },
                    label = { Text("1 Month Ago") },
                    shape = CircleShape
                )
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Uses the same read-only, highlighted chip styling as Last Requested, but shows
                // safeSentimentState.
                Text("Should Request: ", style = MaterialTheme.typography.bodyMedium)
                // Read-only chip showing the current value
                SuggestionChip(
                    onClick = {},
                    label = { Text(safeSentimentState.value.toString()) },
                    enabled = false,
                    colors = SuggestionChipDefaults.suggestionChipColors().copy(
                        disabledContainerColor = MaterialTheme.colorScheme.primary,
                        disabledLabelColor = MaterialTheme.colorScheme.onPrimary
                    )
                )
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp))
            // The click hands the Context received by this composable to requestUserSentiment. The
            // card shows any result only through the State parameters it reads.
            Button(
                onClick = { state.requestUserSentiment(context) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Request Sentiment")
            }
        }
    }
}
