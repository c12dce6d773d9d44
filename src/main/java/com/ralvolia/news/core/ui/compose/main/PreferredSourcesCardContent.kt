/*
 * Lays out an info card's content about preferred sources: a bold centered message above a
 * full-width button, spaced 16dp apart, with the button's click handed straight to onClick.
 */
package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.StringIds

/**
 * Returns a lambda with a ColumnScope receiver instead of being composable itself. The padding
 * works out to start 16dp, top 32dp, end 16dp, bottom 28dp.
 */
fun PreferredSourcesCardContent(
    textColor: Color,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    val top = 16
    val bottom = 32
    val end = 28
    Column(
        modifier = Modifier.padding(
            start = top.dp,
            top = bottom.dp,
            end = top.dp,
            bottom = end.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The message gets 24dp more side padding than the button, so it wraps narrower than the
        // button's width.
        Text(
            text = stringResource(StringIds.news_info_card_preferred_sources_message),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = textColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        // textColor applies only to the message; the button's text uses contentColor and its
        // background containerColor.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.extraSmall,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor
            )
        ) {
            Text(text = stringResource(StringIds.news_info_card_preferred_sources_button))
        }
    }
}
