package colorutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Parses a colour string such as "#RRGGBB" or "#AARRGGBB"; gives null when the string is not a
 * colour.
 */
@Composable
fun parseColor(color: String): Color? = remember(color) {
    try {
        Color(android.graphics.Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        null
    }
}
