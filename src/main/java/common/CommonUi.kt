package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the feature screens share. */
object CommonUi {
    /** The close (X) icon of the screens' close buttons, as the offboarding screen draws it. */
    @JvmStatic
    val closeIcon: ImageVector
        get() = Icons.Default.Close
}
