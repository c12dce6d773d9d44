package locals

import androidx.compose.runtime.staticCompositionLocalOf
import com.ralvolia.feature.search3.data.model.ContentPadding

/**
 * Paddings of the search screen's current section; the screen provides it per section, outside a
 * provider every padding is 0.
 */
val LocalContentPadding = staticCompositionLocalOf { ContentPadding() }
