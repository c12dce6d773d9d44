/*
 * Shows a card with a title and two buttons at the bottom of the screen. It only forwards clicks,
 * Cancel to onNavigateBack and the second button to onPinSearchWidget, and holds no state, so what
 * pinning and leaving do is up to the caller.
 */
package com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.StringResources

/**
 * Offers to pin the search widget to the home screen: one button pins it, the other leaves.
 */
@Composable
fun WidgetPopupScreen(onPinSearchWidget: () -> Unit, onNavigateBack: () -> Unit) {
    // The full-size box with BottomCenter alignment places the card at the bottom edge, with 16dp
    // of padding around it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = 6.dp,
        ) {
            // spacedBy puts 16dp between the title and the button row.
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(text = stringResource(StringResources.add_widget), style = MaterialTheme.typography.titleLarge)
                // Arrangement.End packs both buttons at the end of the row, Cancel first.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onNavigateBack) {
                        Text(text = stringResource(StringResources.cancel))
                    }
                    // The title and this button show the same add_widget string.
                    Button(onClick = onPinSearchWidget) {
                        Text(text = stringResource(StringResources.add_widget))
                    }
                }
            }
        }
    }
}
