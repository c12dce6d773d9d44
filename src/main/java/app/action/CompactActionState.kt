/*
 * Smaller display data for an action: one label, icon and optional gradient.
 */
package app.action

import android.net.Uri
import androidx.compose.ui.graphics.Color

data class CompactActionState(
    val label: String,
    val labelColor: Color?,
    val iconUri: Uri,
    val backgroundGradient: Map<*, *>?
)
