/*
 * Draws the feedback request on a surface with rounded top corners: a rate-app dialog header, two
 * centred messages, then a row of two equal-width buttons. Both the header's close and the "Not
 * now" button call the same onBack, so each way out of this screen goes through the caller's back
 * handling. The only other path is "Leave feedback", which asks the view model to switch the
 * dialog to the LEAVE_FEEDBACK screen. The screen keeps no state of its own.
 */
package com.ralvolia.feature.review.dialog.screens.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.StringResources
import app.util.AppHelpers
import buttons.ActionButton
import click.rememberOnClick
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import screen.ScreenContent

/**
 * Shown after a "satisfied" rating: asks for feedback. "Not now" goes back (which closes the
 * dialog from here), "Leave feedback" opens the feedback form.
 */
@Composable
fun RequestFeedbackScreen(
    viewModel: ReviewViewModel,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
) {
    // The content is wrapped by ScreenContent under the name "glad_satisfied", the same word the
    // first message's string resource carries.
    ScreenContent("glad_satisfied") {
        // Only the top corners are rounded; the bottom edge stays square.
        Surface(
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = MaterialTheme.colorScheme.surface,
        ) {
            // The caller's contentPadding is applied inside the full width, so the children are
            // inset by it on every side.
            Column(
                modifier = Modifier.fillMaxWidth().padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header's close action is onBack itself, the same action as "Not now" below.
                AppHelpers.RateAppDialog(onClose = onBack)
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(StringResources.feature_review_glad_satisfied),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 16.sp),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(StringResources.feature_review_request_feedback),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 16.sp),
                )
                Spacer(Modifier.height(32.dp))
                // Each button takes weight 1f, so the two split the row's width evenly whatever
                // the length of their labels.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // rememberOnClick wraps onBack under the label "close"; ActionButton below
                    // takes its label "feedback" directly.
                    TextButton(
                        onClick = rememberOnClick("close", onClick = onBack),
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(StringResources.feature_review_not_now))
                    }
                    // Unlike the back path, this goes through the view model, which chooses the
                    // next screen of the dialog.
                    ActionButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(StringResources.feature_review_leave_feedback),
                        label = "feedback",
                        onClick = { viewModel.navigateTo(ReviewScreen.LEAVE_FEEDBACK) },
                    )
                }
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
