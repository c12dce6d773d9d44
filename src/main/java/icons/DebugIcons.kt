package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the developer screens. */
object DebugIcons {

    /** The arrow of an expandable row: it points down and is turned as the row expands. */
    fun expandArrow(): ImageVector = Icons.Filled.KeyboardArrowDown
}
