package com.ralvolia.feature.review.debug

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MultiChoiceSegmentedButtonRow
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ralvolia.feature.search3.data.model.BackgroundGradient

/**
 * Card content lambdas: id 0 draws the review debug panel, any other id draws a
 * card with an optional background image, gradient, title, subtitle and side image.
 */
class DebugReviewCardContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val id: Int
) {

    /**
     * Both branches draw into the caller's ColumnScope. The seven fields are cast only on the path
     * that emits content, so a wrongly typed field shows up only there.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val verticalAlignment = Alignment.CenterVertically
        val horizontalAlignment = Alignment.Start
        val modifier = Modifier
        // Only id 0 draws the debug panel. Every other value, including negative ones, takes the
        // card branch rather than failing.
        when (id) {
            0 -> {
                    val fillWidth = modifier.fillMaxWidth()
                    // 16 is both the outer padding and the spacing inside the four label rows, so
                    // changing it moves both.
                    val spacing = 16f
                    val paddedModifier = fillWidth.padding(spacing.dp)
                    // For id 0, first must be a DebugAppReviewViewModel, second a Context, and
                    // third to seventh State instances. Any other layout of the fields throws here.
                    val viewModel = first as DebugAppReviewViewModel
                    val context = second as Context
                    val keyInteractionCount = third as State<*>
                    val reviewSubmitted = fourth as State<*>
                    val primedForReview = fifth as State<*>
                    val shouldRequest = sixth as State<*>
                    val shouldShowEntryPoint = seventh as State<*>

                    // Outer column
                    Column(paddedModifier, horizontalAlignment = horizontalAlignment) {

                    // The value chips are disabled: they only show their state, in the primary
                    // colours, and their click handler does nothing.
                    val defaultColors = SuggestionChipDefaults.suggestionChipColors()
                    val countColors = defaultColors.copy(
                        disabledContainerColor = MaterialTheme.colorScheme.primary,
                        disabledLabelColor = MaterialTheme.colorScheme.onPrimary,
                    )

                    // Key interaction count row
                    Row(modifier, Arrangement.spacedBy(spacing.dp), verticalAlignment) {
                    Text("Key Interaction Count:", style = MaterialTheme.typography.bodyMedium)
                    SuggestionChip(onClick = {}, label = DebugStateLabel(keyInteractionCount, 2) as @Composable () -> Unit,
                        enabled = false, colors = countColors)
                    }

                    // Row of debug action buttons
                    // This row uses 8 between the buttons, not the 16 used in the label rows.
                    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
                    val buttonShape = CircleShape
                    // These are rebuilt whenever viewModel changes. A different viewModel
                    // therefore gets a fresh DebugActionRunner instead of keeping one built around
                    // the old instance.
                    val onFirstAction = remember(viewModel) { DebugActionRunner(viewModel, 4) as () -> Unit }
                    SuggestionChip(onFirstAction, DebugComposableSingletons.clearScoreLabel as @Composable () -> Unit, shape = buttonShape)
                    val onSecondAction = remember(viewModel) { DebugActionRunner(viewModel, 5) as () -> Unit }
                    SuggestionChip(onSecondAction, DebugComposableSingletons.plusOneLabel as @Composable () -> Unit, shape = buttonShape)
                    val onThirdAction = remember(viewModel) { DebugActionRunner(viewModel, 6) as () -> Unit }
                    SuggestionChip(onThirdAction, DebugComposableSingletons.plusFiveLabel as @Composable () -> Unit, shape = buttonShape)
                    val onFourthAction = remember(viewModel) { DebugActionRunner(viewModel, 7) as () -> Unit }
                    SuggestionChip(onFourthAction, DebugComposableSingletons.plusTenLabel as @Composable () -> Unit, shape = buttonShape)
                    }

                    // This value is shared by all three dividers in the panel.
                    val dividerPadding = 12f
                    HorizontalDivider(modifier.padding(vertical = dividerPadding.dp))
                    Text("Review Submitted: ", style = MaterialTheme.typography.bodyMedium)
                    MultiChoiceSegmentedButtonRow(modifier.fillMaxWidth()) {
                        DebugReviewCardLambda(reviewSubmitted, viewModel, 2)(this)
                    }
                    HorizontalDivider(modifier.padding(vertical = dividerPadding.dp))

                    // Primed for review row
                    Row(modifier, Arrangement.spacedBy(spacing.dp), verticalAlignment) {
                    Text("Primed for Review: ", style = MaterialTheme.typography.bodyMedium)
                    SuggestionChip(onClick = {}, label = DebugStateLabel(primedForReview, 3) as @Composable () -> Unit,
                        enabled = false, colors = countColors)
                    }

                    // Should request row
                    Row(modifier, Arrangement.spacedBy(spacing.dp), verticalAlignment) {
                    Text("Should Request: ", style = MaterialTheme.typography.bodyMedium)
                    SuggestionChip(onClick = {}, label = DebugStateLabel(shouldRequest, 4) as @Composable () -> Unit,
                        enabled = false, colors = countColors)
                    }

                    // Should show entry point row
                    Row(modifier, Arrangement.spacedBy(spacing.dp), verticalAlignment) {
                    Text("Should Show Entry Point: ", style = MaterialTheme.typography.bodyMedium)
                    SuggestionChip(onClick = {}, label = DebugStateLabel(shouldShowEntryPoint, 5) as @Composable () -> Unit,
                        enabled = false, colors = countColors)
                    }
                    HorizontalDivider(modifier.padding(vertical = dividerPadding.dp))

                    // Full-width buttons at the bottom
                    val onFifthAction = remember(viewModel) { DebugActionRunner(viewModel, 8) as () -> Unit }
                    OutlinedButton(onFifthAction, modifier.fillMaxWidth()) { DebugActionsContent.DEBUG_ACTIONS_MOCK_KEY(this) }
                    // A change of viewModel or context rebuilds the handler with the current
                    // viewModel and context.
                    val onContextAction = remember(viewModel, context) { { viewModel.requestAppReview(context) } }
                    Button(onContextAction, modifier.fillMaxWidth()) { DebugActionsContent.DEBUG_ACTIONS_APP_REVIEW(this) }
                    }
            }
            else -> {
                // Card layout: an optional background image, an optional gradient, then a row
                // holding the title, an optional subtitle and an optional side image.
                    // A null gradient or a null colorStops map leaves pairs null. Otherwise each
                    // entry becomes a (stop, color) pair in the map's iteration order. Two entries
                    // give a two-element array, so the gradient is applied. One entry gives size
                    // 1, so the plain modifier is kept.
                    val gradient = first as BackgroundGradient?
                    val pairs = gradient?.colorStops?.entries?.map { entry ->
                        val stop = entry.key
                        val argb = entry.value
                        stop as Float to Color(argb as Int)
                    }?.toTypedArray()
                    // A gradient needs at least two color stops
                    val backgroundModifier = if (pairs != null && pairs.size > 1)
                        modifier.background(Brush.linearGradient(*pairs))
                    else modifier
                    val fillWidth = modifier.fillMaxWidth()
                    val imageUri = second as Uri?
                    var sideImageUri = third as Uri?
                    val titleColor = fourth as Color?
                    val title = fifth as String
                    val subtitle = sixth as String?
                    val subtitleColor = seventh as Color?

                    // Outer box
                    Box(fillWidth) {
                    val emptyUri = Uri.EMPTY
                    // Only Uri.EMPTY suppresses the background image. A null imageUri is not equal
                    // to it and still reaches the image call.
                    val imageIsEmpty = imageUri == emptyUri
                    if (!imageIsEmpty) {
                        AsyncImage(imageUri, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
                    }
                    // This node is emitted after the image call. With no usable gradient,
                    // backgroundModifier is plain Modifier, so the box gets matchParentSize() alone.
                    Box(Modifier.matchParentSize().then(backgroundModifier))

                    // Content column
                    val horizontalPadding = 16f
                    // The 16 here is reused below as the gap between the text column and the side
                    // image.
                    val contentModifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp, vertical = 8.dp)
                    Column(contentModifier, horizontalAlignment = horizontalAlignment) {

                    // Row with texts and side image
                    // The spacing is the same 16 used for the content padding.
                    Row(modifier.fillMaxWidth(), Arrangement.spacedBy(horizontalPadding.dp), verticalAlignment) {

                    // Title and subtitle column
                    Column(Modifier.weight(1f), Arrangement.spacedBy(4.dp), horizontalAlignment) {
                    val titleStyle = MaterialTheme.typography.titleSmall
                    // With no titleColor, the content color is used.
                    val titleColorValue = titleColor ?: LocalContentColor.current
                    Text(title, color = titleColorValue, overflow = TextOverflow.Ellipsis, maxLines = 1, style = titleStyle)
                    if (subtitle != null) {
                        val subtitleStyle = MaterialTheme.typography.bodySmall
                        // Falls back to the content color at 70% alpha
                        val subtitleColorValue = subtitleColor ?: LocalContentColor.current.copy(alpha = 0.7f)
                        Text(subtitle, color = subtitleColorValue, overflow = TextOverflow.Ellipsis, maxLines = 2, style = subtitleStyle)
                    }
                    // Closes the title and subtitle column.
                    }
                    // Uri.EMPTY is mapped to null so the single null check below covers both ways
                    // of having no side image.
                    if (sideImageUri == emptyUri) {
                        sideImageUri = null
                    }
                    if (sideImageUri != null) {
                        AsyncImage(sideImageUri, null, modifier.widthIn(max = 64.dp).aspectRatio(1.0f))
                    }
                    }
                    }
                    }
            }
        }
    }
}
