/*
 * Header row for the offboarding screen: a 28dp app icon, a 12dp gap, then a column holding the
 * app name over a leave-feedback prompt in a muted color. The caller must supply the icon already
 * as an ImageBitmap, and the app name as plain text.
 */
package com.ralvolia.feature.offboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import com.ralvolia.feature.offboarding.OffboardingStringIds
import androidx.compose.ui.res.stringResource

@Composable
internal fun OffboardingScreen(icon: ImageBitmap, appName: String) {
    // Centering places the 28dp icon against the middle of the two-line text column.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The description comes from a string resource so screen readers announce the icon in the
        // user's language.
        Image(
            bitmap = icon,
            contentDescription = stringResource(OffboardingStringIds.feature_offboarding_app_icon),
            modifier = Modifier.size(28.dp)
        )

        Spacer(Modifier.width(12.dp))

        Column {
            Text(appName, style = MaterialTheme.typography.bodyLarge)

            // A 1dp gap keeps the name and the prompt visually grouped as one block.
            Spacer(Modifier.height(1.dp))

            Text(
                text = stringResource(OffboardingStringIds.feature_offboarding_leave_feedback),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
