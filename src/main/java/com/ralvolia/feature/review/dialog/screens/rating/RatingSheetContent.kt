/*
 * Builds the rating step of the review dialog as a surface with rounded top corners.
 * RatingSheetContent only wraps RatingSheetBody, which stacks a header, a prompt, the rating
 * selector and a submit button in one centred column. The selector writes the user's choice
 * through viewModel.setRating. The submit button reads the same rating state, so it stays disabled
 * while the rating is null and calls viewModel.onRateSubmitted once one is chosen.
 */
package com.ralvolia.feature.review.dialog.screens.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Strings
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import buttons.ActionButton
import app.resources2.StringResources
import com.ralvolia.feature.review.dialog.components.RatingSelectorContent
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.Rating

@Composable
fun RatingSheetContent(
    padding: PaddingValues,
    onClose: () -> Unit,
    rating: State<Rating?>,
    viewModel: ReviewViewModel,
) {
    // Only the two top corners are rounded, at 16.dp each, and the bottom corners stay square.
    Surface(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = MaterialTheme.colorScheme.surface
    ) {
        RatingSheetBody(
            padding = padding,
            onClose = onClose,
            rating = rating,
            viewModel = viewModel,
        )
    }
}

@Composable
private fun RatingSheetBody(
    padding: PaddingValues,
    onClose: () -> Unit,
    rating: State<Rating?>,
    viewModel: ReviewViewModel,
) {
    // The caller's padding is applied after fillMaxWidth, so it insets the content within the full
    // width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        app.util.AppHelpers.RateAppDialog(onClose = onClose)

        Spacer(Modifier.height(16.dp))

        // The prompt string takes the app name, resolved from its own string resource, as its
        // format argument.
        Text(
            text = stringResource(
                StringResources.feature_review_are_you_enjoying,
                stringResource(StringResources.app_name)
            ),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
        Spacer(Modifier.height(16.dp))

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The selector gets the current rating and viewModel::setRating, and its result is
            // invoked in place with the current composer.
            RatingSelectorContent(rating.value, viewModel::setRating).invoke(currentComposer, 0)
        }

        // Two 16.dp spacers in a row leave a 32.dp gap above the submit button.
        Spacer(Modifier.height(16.dp))

        Spacer(Modifier.height(16.dp))

        // enabled is computed from rating.value at each composition, while value reads it lazily
        // through a lambda. For example, before any choice rating.value is null, so the button is
        // disabled.
        ActionButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(Strings.submit),
            enabled = rating.value != null,
            label = "submit",
            value = { rating.value },
            onClick = viewModel::onRateSubmitted
        )

        Spacer(Modifier.height(8.dp))
    }
}
