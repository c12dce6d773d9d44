package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import resources.R

/** Fixed content of the action widget, shared by every instance because it captures nothing. */
object WidgetComposables {
    /** Label of the tappable top pill: the widget's prompt button text. */
    @JvmField
    val header: @Composable RowScope.() -> Unit = {
        Text(
            text = LocalContext.current.getString(R.string.feature_search_aw_prompt_button),
            modifier = GlanceModifier.padding(horizontal = 16.dp),
            style = TextStyle(color = GlanceTheme.colors.onSurface, fontSize = 16.sp),
        )
    }
}
