@file:JvmName("AppThemeKt")

package com.ralvolia.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The light Material 3 colour scheme of the app. */
@JvmField
val LightColorScheme: ColorScheme = lightColorScheme()

/** The dark Material 3 colour scheme of the app. */
@JvmField
val DarkColorScheme: ColorScheme = darkColorScheme()

/**
 * The app's Material theme: [colorScheme] when given, else the dark or light scheme by
 * [darkTheme]; [typography] when given, else the surrounding one.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean,
    colorScheme: ColorScheme?,
    typography: Typography?,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = colorScheme ?: if (darkTheme) DarkColorScheme else LightColorScheme,
        typography = typography ?: MaterialTheme.typography,
        content = content,
    )
}

@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    AppTheme(darkTheme, null, null, content)
}
