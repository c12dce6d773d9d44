/*
 * Lays out the debug review screen as a scrolling column of four titled cards: Sentiment, Review,
 * Config and Debug Only, separated by spacers. Each card's body comes from another composable. The
 * Review and Debug Only bodies are built as objects and then invoked with the Card's ColumnScope
 * as receiver. The State holders are passed on to those bodies, which read them and call back into
 * the view model.
 */
package com.ralvolia.feature.review.debug

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DebugReviewSectionsContent(
    innerPadding: PaddingValues,
    viewModel: DebugAppReviewViewModel,
    context: Context,
    feedbackState: androidx.compose.runtime.State<*>,
    ratingState: androidx.compose.runtime.State<*>,
    promptState: androidx.compose.runtime.State<*>,
    configState: androidx.compose.runtime.State<*>,
    sentimentFlag: androidx.compose.runtime.State<*>,
    debugFlag: androidx.compose.runtime.State<*>,
    toastState: androidx.compose.runtime.State<*>,
    completeState: androidx.compose.runtime.State<*>,
    showToastState: androidx.compose.runtime.State<*>
) {
    // Only the top inset is applied, so no bottom inset is reserved. The paddings come after
    // verticalScroll, so they pad the scrolled content and scroll away with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = innerPadding.calculateTopPadding())
            .padding(horizontal = 16.dp)
    ) {
        // Each section follows the same pattern: a headline, a full-width card, then a 24 dp
        // spacer.
        Text("Sentiment", style = MaterialTheme.typography.headlineSmall)
        Card(modifier = Modifier.fillMaxWidth()) {
            DebugSentimentCard(viewModel, context, feedbackState, ratingState, promptState)
        }
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        Text("Review", style = MaterialTheme.typography.headlineSmall)
        Card(modifier = Modifier.fillMaxWidth()) {
            // The object is built with variant 0 and then called with this, the Card's
            // ColumnScope.
            DebugReviewCardContent(viewModel, context, configState, sentimentFlag, debugFlag, toastState, completeState, 0)(this)
        }
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        Text("Config", style = MaterialTheme.typography.headlineSmall)
        Card(modifier = Modifier.fillMaxWidth()) {
            // The config card gets only the view model, so it reads nothing from the forwarded
            // State holders.
            DebugReviewConfigContent(viewModel)
        }
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        Text("Debug Only", style = MaterialTheme.typography.headlineSmall)
        Card(modifier = Modifier.fillMaxWidth()) {
            // Variant 0 draws the Show Toast switch from showToastState and does not read the
            // scope it is given.
            DebugReviewCardLambda(showToastState, viewModel, 0)(this)
        }
        // The larger last gap leaves space below the final card when the list is scrolled to its
        // end.
        Spacer(
            modifier = Modifier.height(40.dp)
        )
    }
}
