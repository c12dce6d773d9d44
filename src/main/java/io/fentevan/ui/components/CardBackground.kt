package io.fentevan.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Background of the flat article cards in news lists: the theme's surface colour, so cards sit on
 * the list without a visible edge.
 */
@Composable
fun cardBackgroundColor(): Color = MaterialTheme.colorScheme.surface
