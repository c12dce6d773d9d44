package io.fentevan.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * How [TitledScreen] draws its bar: whether there is one, whether it has a back button, and a
 * centred title, which keeps a gap in the actions slot to balance the back button.
 */
data class TopBarState(
    val hasTopBar: Boolean,
    val showBack: Boolean,
    val centerTitle: Boolean,
) {
    val showSpacer: Boolean get() = centerTitle && showBack
}

/** The bar's title, one line. */
@Composable
fun TitleContent(topBarState: TopBarState, title: String) {
    Text(
        text = title,
        modifier = if (topBarState.centerTitle) Modifier.fillMaxWidth() else Modifier,
        textAlign = if (topBarState.centerTitle) TextAlign.Center else TextAlign.Start,
        fontFamily = MediumFontFamily,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The back button, when the bar has one. */
@Composable
fun NavigationIconContent(topBarState: TopBarState, onNavigate: () -> Unit) {
    if (topBarState.showBack) {
        IconButton(onClick = onNavigate) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}
