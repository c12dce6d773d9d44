package com.ralvolia.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * The app's Material theme for the feature screens: the dark or light scheme following the
 * system setting.
 */
@Composable
fun EetTheme(content: @Composable () -> Unit) {
    AppTheme(darkTheme = isSystemInDarkTheme(), content = content)
}
