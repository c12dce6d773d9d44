@file:JvmName("Screen")

package screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Root frame of a full-screen composable screen named [screenName] (its analytics screen name):
 * draws [content] inside [modifier] and, when [onBack] is given, routes the system back press to it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenContent(
    screenName: String,
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    BackHandler(enabled = onBack != null) { onBack?.invoke() }
    Box(modifier = modifier) { content() }
}
