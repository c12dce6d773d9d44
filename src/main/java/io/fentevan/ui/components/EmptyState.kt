/*
 * Builds an empty list's placeholder from a drawable id and a string id, both resolved during
 * composition. It takes no modifier and no click handler, so its parent decides where it sits.
 */
package io.fentevan.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** An empty list's illustration [image] above the centred explanation [text]. */
@Composable
fun EmptyState(@DrawableRes image: Int, @StringRes text: Int) {
    Column(
        modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription marks the image as decorative, so accessibility services
        // read only the text below it.
        Image(painter = painterResource(image), contentDescription = null)
        // onSurfaceVariant keeps the message muted against the surface.
        Text(
            text = stringResource(text),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
