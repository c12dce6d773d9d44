package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvolia.core.analytics.AnalyticsManager

/**
 * The filled action button showing [text]. A click is reported as a tap on [label] (with the item
 * id [value] gives at that moment, when not null), then [onClick] runs.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    label: String,
    enabled: Boolean = true,
    value: () -> Any? = { null },
    onClick: () -> Unit,
) {
    Button(
        onClick = {
            AnalyticsManager.logTap(label, value()?.let { mapOf("item_id" to it) })
            onClick()
        },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(10.dp),
        contentPadding = PaddingValues(start = 24.dp, end = 24.dp, top = 10.dp, bottom = 10.dp),
    ) {
        Text(text = text, textAlign = TextAlign.Center, style = TextStyle(fontSize = 16.sp))
    }
}
