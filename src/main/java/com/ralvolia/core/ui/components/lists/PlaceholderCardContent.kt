/*
 * Placeholder content for lists: one composable centers a card's index as text, and one stacks a
 * 16dp spacer above a full-width image from a resource id.
 */
package com.ralvolia.core.ui.components.lists

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Card content showing the card's index centered.
 */
@Composable
internal fun PlaceholderCard(index: Int) {
    // Fills the given space and centers on both axes, so the number sits mid-card at any size.
    Column(
        modifier = Modifier.fillMaxSize().padding(2.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { Text(text = index.toString()) }
}

/**
 * List item with a top spacer followed by a full-width image.
 */
@Composable
internal fun LazyItemScope.PlaceholderSquareCard(imageRes: Int) {
    Spacer(Modifier.height(16.dp))
    // FillWidth scales to the item's width keeping aspect ratio; a null contentDescription leaves
    // it unannounced by accessibility services.
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}
