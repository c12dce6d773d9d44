package widgetui

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.clickable
import androidx.glance.layout.RowScope
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

/**
 * Row content of the action widget: [label] over [modifier], taking the width left in the row.
 * A tap on the label runs [onLabelClick]. [onSecondAction] and [onThirdAction] are taken from the
 * caller but get no button here, as nothing in the app names their icons.
 */
@Composable
fun RowScope.WidgetContent(
    onLabelClick: () -> Unit,
    onSecondAction: () -> Unit,
    modifier: GlanceModifier,
    label: String,
    onThirdAction: () -> Unit,
) {
    Text(
        text = label,
        modifier = modifier.defaultWeight().clickable(onLabelClick),
        style = TextStyle(color = GlanceTheme.colors.onSurface),
    )
}
