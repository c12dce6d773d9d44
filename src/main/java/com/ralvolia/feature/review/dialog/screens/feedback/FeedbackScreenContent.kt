/*
 * Builds the feedback step of the review dialog as an object that Compose code calls with a
 * composer and change flags. invoke casts the private body lambda to a two-argument function and
 * forwards both arguments; body then either lays out the screen directly or wraps it in a surface
 * that builds a second instance with variant 0. The screen reads feedbackText and rating through
 * State, so their changes recompose it, and it writes back only through the view model's setRating
 * and setFeedback. Submitting passes the typed text to feedbackSender and, on success, moves the
 * view model to ReviewScreen.RATING_PROVIDED.
 */
package com.ralvolia.feature.review.dialog.screens.feedback

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Strings
import app.resources2.StringResources
import app.util.AppHelpers
import buttons.ActionButton
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.components.RatingSelectorContent
import com.ralvolia.feature.review.dialog.domain.models.Rating
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import feedback.FeedbackSender

/**
 * Feedback screen body. Variant 0 draws the header, the rating card, the feedback field and the
 * submit button; any other variant wraps variant 0 in a surface.
 */
class FeedbackScreenContent internal constructor(
    @JvmField val paddingValues: PaddingValues,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val feedbackText: State<String>,
    @JvmField val viewModel: ReviewViewModel,
    @JvmField val context: Context,
    @JvmField internal val feedbackSender: FeedbackSender,
    @JvmField val rating: State<Rating>,
    @JvmField val variant: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * variant is a constructor val, so one instance takes the same branch on every pass; any
     * non-zero value, for example 1 or -1, lands in the surface branch.
     */
    private val body: @Composable () -> Unit = {
        when (variant) {
            0 -> FeedbackBody()
            // The wrapper gives variant 0 the scheme's background colour. It rebuilds this class
            // with the same fields and variant 0, so any new constructor field must be passed
            // through here as well.
            else -> Surface(color = MaterialTheme.colorScheme.background) {
                FeedbackScreenContent(paddingValues, onDismiss, feedbackText, viewModel, context, feedbackSender, rating, 0)
                    .invoke(currentComposer, 0)
            }
        }
    }

    /** A composable lambda without parameters is called with the composer and change flags. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The outer column places its children top to bottom as header, rating card, feedback field
     * and submit button, each 16dp apart. The field and the button carry their own 16dp side
     * padding, while the header is inset by paddingValues.
     */
    @Composable
    private fun FeedbackBody() {
        val colors = MaterialTheme.colorScheme
        val spacing = 16.dp
        // The 3 percent onBackground tint sets this outer area apart from the card and the field,
        // which are both filled with the plain background colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.onBackground.copy(alpha = 0.03f), RectangleShape),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header: the dialog's title row with its close button, inset by paddingValues.
            Column(modifier = Modifier.padding(paddingValues)) {
                AppHelpers.RateAppDialog(onClose = onDismiss)
            }
            // The 8dp radius has three uses: the card's corner clip, the card's horizontal inner
            // padding and the text field's corner shape. The 12dp value is both the card's
            // vertical inner padding and the gap between the title and the selector.
            val cardSpacing = 12.dp
            val cornerRadius = 8.dp
            // Rating card
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(horizontal = spacing)
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(colors.background, RectangleShape)
                    .padding(horizontal = cornerRadius, vertical = cardSpacing),
                verticalArrangement = Arrangement.spacedBy(cardSpacing, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(StringResources.feature_review_update_rating),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    color = colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 12.sp),
                )
                // rating must hold a Rating.
                val currentRating = rating.value
                // Kept per view model, so the selector keeps one handler reference across passes.
                val onRatingSelected = remember(viewModel) { viewModel::setRating }
                // The selector is built with the current value and the remembered handler, then
                // called directly with currentComposer and 0 as change flags, the same way this
                // class is called.
                RatingSelectorContent(currentRating, onRatingSelected).invoke(currentComposer, 0)
            }
            // The feedback field and submit button sit in the outer column.
            val fieldColors = TextFieldDefaults.colors(
                focusedContainerColor = colors.background,
                unfocusedContainerColor = colors.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                unfocusedPlaceholderColor = colors.onBackground.copy(alpha = 0.6f),
            )
            // The field is controlled: it shows only this value, so typed text appears only after
            // setFeedback leads to a new value in feedbackText.
            val feedback = feedbackText.value
            val onFeedbackChanged = remember(viewModel) { viewModel::setFeedback }
            // With minLines 6 and maxLines 8, the field starts six lines tall and grows to eight.
            // The IME action is left unspecified and no keyboard actions are given, so Enter is
            // not bound to submit.
            TextField(
                value = feedback,
                onValueChange = onFeedbackChanged,
                modifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = spacing),
                placeholder = { Text(stringResource(StringResources.feature_review_faq_placeholder_text)) },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Unspecified,
                ),
                singleLine = false,
                maxLines = 8,
                minLines = 6,
                shape = RoundedCornerShape(cornerRadius),
                colors = fieldColors,
            )
            // Submit is only enabled once some feedback has been typed
            val hasFeedback = feedbackText.value.isNotEmpty()
            // The submit action captures viewModel, context, sender and the feedback state; a
            // change to any of them rebuilds it.
            val onSubmit = remember(viewModel, context, feedbackSender, feedbackText) {
                {
                    // When context is not an Activity, for example an application context, this
                    // lambda does nothing: no feedback is sent and no navigation happens.
                    val activity = context as? Activity
                    if (activity != null) {
                        // The text is read from the State at click time, not from the value
                        // captured in this pass. This lambda navigates only through onSuccess of
                        // the value that sendFeedback returns.
                        feedbackSender.sendFeedback(activity, feedbackText.value)
                            .onSuccess { viewModel.navigateTo(ReviewScreen.RATING_PROVIDED) }
                    }
                    // The trailing Unit gives the lambda the type () -> Unit to match onClick,
                    // whatever the if expression would yield.
                    Unit
                }
            }
            // isNotEmpty counts characters, not words: "" leaves the button disabled, while a
            // single space enables it.
            ActionButton(
                modifier = Modifier.padding(horizontal = spacing),
                text = stringResource(Strings.submit),
                label = "submit",
                enabled = hasFeedback,
                onClick = onSubmit,
            )
        }
    }
}
