package com.ralvolia.welcome

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Body of one welcome slide: a gradient-filled box centred on a column holding the image, then a
 * text column with the label and a progress bar.
 */
internal class WelcomeSlideContent(
    private val context: Context,
    private val imageRes: Int,
    private val textRes: Int,
    private val progress: Float
) {
    @Composable
    fun Content() {
        val colorScheme = MaterialTheme.colorScheme
        // All three stops read the same colour-scheme entry and differ only by the factor 0.4,
        // 0.8 or 0.9. The gradient therefore follows theme changes without any hard-coded colour.
        val gradientColors = listOf(
            colorScheme.surfaceContainer.copy(alpha = 0.4f),
            colorScheme.surfaceContainer.copy(alpha = 0.8f),
            colorScheme.surfaceContainer.copy(alpha = 0.9f)
        )
        val background = Modifier.fillMaxSize().background(Brush.linearGradient(gradientColors))
        val center = Alignment.Center
        Box(background, contentAlignment = center) {
            val modifier = Modifier
            // Spacing of 12 separates the image from the text column. The text column itself uses 4.
            val columnSpacing = Arrangement.spacedBy(12.dp)
            val centerHorizontally = Alignment.CenterHorizontally
            Column(modifier.align(center), columnSpacing, centerHorizontally) {
                val imageModifier = modifier.size(80.dp)
                // The image is requested at 192 by 192 whatever its 80-unit layout size, so every slide
                // decodes at one fixed size.
                val imageRequest = ImageRequest.Builder(this@WelcomeSlideContent.context)
                    .data(this@WelcomeSlideContent.imageRes)
                    .size(192, 192)
                AsyncImage(imageRequest.build(), null, imageModifier)

                Column(modifier, Arrangement.spacedBy(4.dp), centerHorizontally) {
                    val text = stringResource(this@WelcomeSlideContent.textRes)
                    Text(text, color = colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
                    val progressModifier = modifier.width(120.dp)
                    val trackColor = colorScheme.surfaceVariant
                    val indicatorColor = colorScheme.onSurfaceVariant
                    // The progress lambda is rebuilt only when progress differs, so the indicator
                    // keeps receiving the same lambda instance while it stays the same.
                    val currentProgress = this@WelcomeSlideContent.progress
                    val progressProvider = remember(currentProgress) { { currentProgress } }
                    LinearProgressIndicator(progressProvider, progressModifier, indicatorColor, trackColor)
                }
            }
        }
    }
}
