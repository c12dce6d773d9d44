/*
 * Draws one rating option as a row whose whole area is the selectable target. The radio button
 * inside only reflects selected and takes no clicks itself, so taps reach onRatingSelected through
 * one path. Accessibility services see a single radio-button element.
 */
package ratingitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ralvolia.feature.review.dialog.domain.models.Rating

/**
 * One choosable rating: a radio button, the rating's emoji and its label. Tapping anywhere on the
 * row passes [rating] to [onRatingSelected].
 */
@Composable
fun RatingRadioItem(
    modifier: Modifier,
    selected: Boolean,
    rating: Rating,
    onRatingSelected: (Rating) -> Unit,
) {
    // Padding comes after selectable, so the padded area is inside the touch target.
    Row(
        modifier = modifier
            .selectable(selected = selected, role = Role.RadioButton, onClick = { onRatingSelected(rating) })
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the button only displays state, and taps go to the row's selectable
        // handler.
        RadioButton(selected = selected, onClick = null)
        Spacer(Modifier.width(8.dp))
        // The contentDescription is null because the label text beside it already names the
        // rating.
        Image(painter = painterResource(rating.emoji), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        // The label is the rating's string resource, resolved for the current locale.
        Text(stringResource(rating.label))
    }
}
