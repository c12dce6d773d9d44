/*
 * Holds one shared composable for the suggestion lists: a full-width clickable row of an icon, a
 * label and an optional trailing icon.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Shared composables of the suggestion lists.
 */
object AppUtils {

    /**
     * One clickable row: a 24dp [icon], the single-line [text] filling the remaining width, and an
     * optional [trailingIcon] at the end. The whole row reports to [onClick].
     */
    @Composable
    fun ClickableIconText(
        text: String,
        icon: @Composable () -> Unit,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        trailingIcon: (@Composable () -> Unit)? = null,
    ) {
        // The row is at least 48dp tall. Because clickable comes before padding, the whole row,
        // side padding included, takes the tap and shows the ripple.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The fixed 24dp box centres the icon, so labels line up across rows even when the
            // icons differ in size.
            Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) { icon() }
            // The weight gives the label all the width left after the icon, the 16dp gaps and the
            // trailing icon. A long label is cut to one line and ends with an ellipsis.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // With no trailing icon nothing is drawn here, and the label's weight takes the freed
            // width.
            trailingIcon?.invoke()
        }
    }
}
