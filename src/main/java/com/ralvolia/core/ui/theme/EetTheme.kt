package com.ralvolia.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's Material theme for the feature screens: the dark or light scheme following the
 * system setting.
 */
@Composable
fun EetTheme(content: @Composable () -> Unit) {
    AppTheme(darkTheme = isSystemInDarkTheme(), content = content)
}

/** A label drawn in [contentColor] on a rounded [containerColor] surface. */
@Composable
@JvmName("ThemedLabel")
fun ThemedLabel(containerColor: Color, contentColor: Color, label: String) {
    Surface(color = containerColor, contentColor = contentColor, shape = RoundedCornerShape(8.dp)) {
        Text(label, Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
    }
}
