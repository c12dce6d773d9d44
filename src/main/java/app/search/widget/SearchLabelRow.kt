/*
 * Glance row content for an app widget: the search magnifier icon followed by the localized
 * "Search" label in 18 sp normal weight, colored with the theme's inverseSurface. It is a
 * stateless object invoked with the enclosing row's scope, so the caller's Row decides alignment
 * and size.
 */
package app.search.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/** Search icon followed by the "Search" label. */
object SearchLabelRow {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // A null description leaves the icon unannounced by accessibility services.
        Image(
            provider = ImageProvider(R.drawable.feature_search_aw_ic_search_mag),
            contentDescription = null,
        )
        // The string is resolved through Glance's LocalContext at composition time. The 12 dp
        // horizontal padding spaces the label from the icon on its left and from whatever follows
        // on its right.
        Text(
            text = LocalContext.current.getString(R.string.feature_search_aw_search),
            modifier = GlanceModifier.padding(horizontal = 12.dp),
            style = TextStyle(
                color = GlanceTheme.colors.inverseSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}
