package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The notes sort menu's icon, built on first use by NotesSortMenuContent and kept here. */
object SortIcon {
    @JvmField
    var cachedIcon: ImageVector? = null
}
