package menu

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.search.dropdown.DropdownMenuContent

/** Option rows of a menu (written from their caller, the notes list's sort item NotesSortMenuContent). */
object OptionMenus {
    /**
     * A menu row showing [title] with [icon]. A tap opens a menu (in [containerColor]) of [options], each
     * shown by [label], with the [selected] one marked by the tree's [DropdownMenuContent]; picking one
     * calls [onSelect] and closes that menu.
     */
    @Composable
    fun <T> optionMenuItem(
        title: String,
        icon: ImageVector,
        options: List<T>,
        selected: T,
        label: @Composable (T) -> String,
        onSelect: (T) -> Unit,
        containerColor: Color,
    ) {
        val expanded = remember { mutableStateOf(false) }
        DropdownMenuItem(text = { Text(title) }, onClick = { expanded.value = true }, leadingIcon = { Icon(icon, null) })
        DropdownMenu(expanded.value, { expanded.value = false }, containerColor = containerColor) {
            DropdownMenuContent(options, onSelect, { Text(label(it)) }, expanded, selected)
        }
    }
}
