/*
 * Lays out the review dialog's FAQ screen as one column: the call given the close callback, a
 * centered intro text, one tappable row per FAQ entry, an optional uninstall row, and a bottom row
 * with Not now and Leave feedback. Nothing here navigates by itself; each row and the feedback
 * button only report a ReviewScreen through onNavigate, while Not now hands off to onCloseClick.
 * The caller supplies the entries, such as faqLineItemData, and uses showUninstall to decide
 * whether the extra row appears.
 */
package com.ralvolia.feature.review.dialog.screens.faq

import app.util.AppHelpers
import buttons.ActionButton
import click.rememberOnClick
import resources.ReviewResources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvolia.feature.review.dialog.domain.models.FAQ
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen

@Composable
fun FaqContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    onCloseClick: () -> Unit,
    faqItems: List<FAQ>,
    showUninstall: Boolean,
    onNavigate: (ReviewScreen) -> Unit
) {
    // The caller's contentPadding wraps the whole stack, including the top call.
    Column(modifier.padding(contentPadding)) {
        // Receives the same onCloseClick that the Not now button uses below.
        AppHelpers.RateAppDialog(onCloseClick)

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(ReviewResources.feature_review_faq_main_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            lineHeight = 1.5.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp)
        )

        Spacer(Modifier.height(16.dp))

        // A divider goes before every item except the first, so n items get n - 1 dividers, and
        // the three entries of faqLineItemData get two.
        faqItems.forEachIndexed { index, faq ->
            if (index > 0)
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 0.5.dp
                )

            // The click lambda is remembered with onNavigate and the FAQ as keys. Because FAQ is a
            // data class, an equal entry from a freshly built list keeps the same lambda.
            FaqLineItem(
                Modifier,
                text = stringResource(faq.text),
                targetName = faq.targetName,
                onClick = remember(onNavigate, faq) { { onNavigate(faq.onClickDestination) } }
            )
        }

        if (showUninstall) {
            // This divider separates the uninstall row from the FAQ rows above it; when faqItems
            // is empty it is skipped, so no line sits above the first row.
            if (faqItems.isNotEmpty()) HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 0.5.dp
            )

            // The uninstall row is not taken from faqItems; its text and target name are set here,
            // and a tap reports UNINSTALL_LAUNCHER.
            FaqLineItem(
                Modifier,
                text = stringResource(ReviewResources.feature_review_faq_how_do_I_uninstall_this_app),
                targetName = "how_to_uninstall",
                onClick = remember(onNavigate) { { onNavigate(ReviewScreen.UNINSTALL_LAUNCHER) } }
            )
        }

        Spacer(Modifier.height(16.dp))

        // Both buttons take weight 1f, so they split the row width evenly inside its 16 dp side
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "Not now" closes the dialog
            TextButton(
                onClick = rememberOnClick("close", onClick = onCloseClick),
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.textButtonColors().copy(contentColor = MaterialTheme.colorScheme.onBackground),
                contentPadding = PaddingValues(start = 24.dp, end = 24.dp, top = 10.dp, bottom = 10.dp)
            ) {
                Text(
                    text = stringResource(ReviewResources.feature_review_not_now),
                    lineHeight = 1.25.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 16.sp)
                )
            }

            // Unlike Not now, this button reports LEAVE_FEEDBACK through onNavigate instead of
            // calling onCloseClick.
            ActionButton(
                modifier = Modifier.weight(1f),
                text = stringResource(ReviewResources.feature_review_leave_feedback),
                label = "feedback",
                onClick = remember(onNavigate) { { onNavigate(ReviewScreen.LEAVE_FEEDBACK) } }
            )
        }

        Spacer(Modifier.height(8.dp))
    }
}
