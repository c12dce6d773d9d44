/*
 * Builds the thank-you step of the review dialog with the same rounded-top surface and centred
 * column as the rating sheet. RatingThankYouContent wraps RatingThankYouBody, which stacks a
 * header, an icon, a thank-you message and a close button. RateAppDialog and the button receive
 * the same onClose callback, so both paths close the step through one handler.
 */
package com.ralvolia.feature.review.dialog.screens.rating

import androidx.compose.ui.res.stringResource
import buttons.ActionButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Strings
import app.resources2.DrawableResources
import app.resources2.StringResources

@Composable
fun RatingThankYouContent(
    padding: PaddingValues,
    onClose: () -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        RatingThankYouBody(
            padding = padding,
            onClose = onClose,
        )
    }
}

@Composable
private fun RatingThankYouBody(
    padding: PaddingValues,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        app.util.AppHelpers.RateAppDialog(onClose = onClose)

        Spacer(modifier = Modifier.height(16.dp))

        // The icon is fixed at 100.dp square, and its content description is a literal string
        // rather than a resource.
        Image(
            painter = painterResource(DrawableResources.feature_review_ic_smiling_face_with_hearts),
            contentDescription = "Rating Icon",
            modifier = Modifier.size(100.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The message uses the same centred 16.sp text style and 16.dp side padding as the rating
        // sheet's prompt.
        Text(
            text = stringResource(StringResources.feature_review_thank_you_feedback),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )

        // Two 16.dp spacers leave a 32.dp gap above the close button, the same gap as on the
        // rating sheet.
        Spacer(Modifier.height(16.dp))

        Spacer(Modifier.height(16.dp))

        ActionButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(Strings.close).replaceFirstChar { it.uppercaseChar() },
            label = "close",
            onClick = onClose
        )

        Spacer(Modifier.height(8.dp))

    }
}
