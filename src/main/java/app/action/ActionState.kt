/*
 * Display data for one action: title, optional subtitle and colors, icon, background image and
 * optional gradient.
 */
package app.action

import android.net.Uri
import androidx.compose.ui.graphics.Color

data class ActionState(
    val title: String,
    val subtitle: String?,
    val titleColor: Color?,
    val subtitleColor: Color?,
    val iconUri: Uri,
    val backgroundUri: Uri,
    val backgroundGradient: Map<*, *>?
)
