/*
 * Draws the offboarding feedback screen from the rating and feedback state flows of an
 * OffboardingViewModel. It sends every click and every text change back through the view model's
 * handlers. The screen is a Scaffold whose top bar holds only the close button. The body is a
 * LazyColumn with one item per section, and one conditional note item that appears only for a
 * rating that is not positive. The screen keeps no state of its own apart from the remembered icon
 * bitmap.
 */
package content

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.ralvolia.feature.offboarding.OffboardingStringIds
import com.ralvolia.feature.offboarding.OffboardingViewModel
import com.ralvolia.feature.offboarding.ui.OffboardingScreen
import com.ralvolia.feature.offboarding.ui.negativeFeedbackItem
import com.ralvolia.feature.offboarding.ui.skipTextButton
import com.ralvolia.feature.offboarding.ui.submitButton
import com.ralvolia.feature.review.dialog.components.RatingSelectorContent

/**
 * The offboarding screen: a close button, the app's [icon] and [appName] above the
 * leave-feedback line, the rating choice, a note when the chosen rating is not positive, the
 * feedback field, and the skip and submit buttons. Every user action goes to [viewModel].
 */
@Composable
fun OffboardingContent(viewModel: OffboardingViewModel, appName: String, icon: Drawable) {
    // The rating is null until the user picks one. collectAsState recomposes the screen each time
    // the view model emits a new value.
    val rating by viewModel.rating.collectAsState()
    // The text field shows only what this flow emits, so the view model must emit each edit back
    // or typing will not appear.
    val feedback by viewModel.feedback.collectAsState()
    // The remember is keyed on the drawable, so the bitmap conversion runs once per icon rather
    // than on every recomposition.
    val iconBitmap = remember(icon) { icon.toBitmap().asImageBitmap() }
    // The list's top and bottom padding come from the Scaffold's inner padding, so the first item
    // starts below the close button's bar.
    Scaffold(
        topBar = {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // The handler is passed as a method reference, so the close decision stays in the
                // view model.
                IconButton(onClick = viewModel::onCloseClicked) {
                    Icon(Icons.Default.Close, contentDescription = stringResource(OffboardingStringIds.feature_offboarding_close_button))
                }
            }
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = innerPadding.calculateTopPadding(),
                end = 16.dp,
                bottom = innerPadding.calculateBottomPadding() + 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The header shows the app icon and name.
            item { OffboardingScreen(iconBitmap, appName) }
            item { Text(stringResource(OffboardingStringIds.feature_offboarding_describe_experience)) }
            item {
                Column {
                    // RatingSelectorContent is built around the current rating and the selection
                    // handler. It is then called directly as a composable function with the
                    // current composer and 0 as its changed flags.
                    RatingSelectorContent(rating, viewModel::onRatingSelected).invoke(currentComposer, 0)
                }
            }
            // Shown once a rating is chosen that is not positive (Terrible, Poor or Average).
            if (rating?.isPositiveSentiment() == false) {
                // With a null rating the comparison is null == false, which is false, so the note
                // stays hidden until a rating is picked.
                item { negativeFeedbackItem() }
            }
            item {
                // minLines of 3 keeps the field at least three lines tall even when it is empty.
                OutlinedTextField(
                    value = feedback,
                    onValueChange = viewModel::onFeedbackChanged,
                    modifier = Modifier.fillMaxWidth(),
                    minLines = 3,
                )
            }
            // SpaceBetween puts skip at the start and submit at the end of the row, and both are
            // centred vertically.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Skip and submit go to separate handlers, so the view model can tell leaving
                    // without feedback apart from sending it.
                    TextButton(onClick = viewModel::onSkipClicked) { skipTextButton() }
                    Button(onClick = viewModel::onSubmitClicked) { submitButton() }
                }
            }
        }
    }
}
