/*
 * Builds the row content of a Glance search widget bar in one of two layouts chosen by mode. Mode
 * 0 emits only gray, background-less icon buttons: microphone, articles and an optional extra.
 * Every other mode value emits a 48 dp magnifier box, then the "Search" label taking the free
 * width, then a nested Row. That Row invokes a new SearchOptionsRow in mode 0 with the same
 * handlers. The recursion goes only one level deep, because the inner instance is always in mode
 * 0.
 */
package app.search.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.components.CircleIconButton
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.size
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * Content of the search pill.
 *
 * - [mode] 0 draws the icon buttons: mic, articles and, when [extraIcon] is set, one more
 *   button that calls [extraClick].
 * - Any other [mode] draws the whole bar: an icon box, the "Search" label and then the
 *   icon buttons of mode 0 in a row.
 */
class SearchOptionsRow(
    private val onMicClick: () -> Unit,
    private val onArticlesClick: () -> Unit,
    private val extraIcon: ImageProvider?,
    private val extraClick: () -> Unit,
    private val mode: Int,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Only 0 selects the buttons-only layout; any other value, such as 1 or -1, falls to the
        // full bar.
        when (mode) {
            0 -> {
                // Each button passes a null background, so only the gray icon is drawn over the
                // widget's own surface.
                CircleIconButton(
                    imageProvider = ImageProvider(R.drawable.feature_search_aw_ic_search_mic),
                    contentDescription = null,
                    onClick = onMicClick,
                    backgroundColor = null,
                    contentColor = ColorProvider(Color.Gray),
                )

                CircleIconButton(
                    imageProvider = ImageProvider(R.drawable.feature_search_aw_ic_articles),
                    contentDescription = null,
                    onClick = onArticlesClick,
                    backgroundColor = null,
                    contentColor = ColorProvider(Color.Gray),
                )

                // When extraIcon is null, only the mic and articles buttons appear, and extraClick
                // is never attached to anything.
                extraIcon?.let { icon ->
                    CircleIconButton(
                        imageProvider = icon,
                        contentDescription = null,
                        onClick = extraClick,
                        backgroundColor = null,
                        contentColor = ColorProvider(Color.Gray),
                    )
                }
            }
            else -> {
                // A fixed 48 dp square with the magnifier centered in it.
                Box(
                    modifier = GlanceModifier.size(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        provider = ImageProvider(R.drawable.feature_search_aw_ic_search_mag),
                        contentDescription = null,
                    )
                }
                // defaultWeight is a RowScope extension, hence with(rowScope). The weight lets the
                // label absorb all free width and push the buttons to the row's end, and the
                // padding after it adds 8 dp on each side.
                Text(
                    text = LocalContext.current.getString(R.string.feature_search_aw_search),
                    modifier = with(rowScope) { GlanceModifier.defaultWeight() }.padding(horizontal = 8.dp),
                    style = TextStyle(
                        color = GlanceTheme.colors.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
                // The nested Row keeps the buttons grouped and vertically centered as one block
                // after the weighted label.
                Row(
                    modifier = GlanceModifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The inner Row's own scope is passed as this, so the buttons are laid out
                    // inside that Row rather than the outer one.
                    SearchOptionsRow(onMicClick, onArticlesClick, extraIcon, extraClick, 0)(this)
                }
            }
        }
    }
}
