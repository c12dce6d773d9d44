package common

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * The app's launcher icon ([iconRes]) above its label ([labelRes]), both scaled by [scale].
 * A label resource of 0 shows no label.
 */
@Composable
fun AppIcon(context: Context, iconRes: Int, labelRes: Int, scale: Float) {
    val icon = remember(context, iconRes) {
        ContextCompat.getDrawable(context, iconRes)?.toBitmap()?.asImageBitmap()
    }
    Column(
        modifier = Modifier.scale(scale),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon != null) {
            Image(bitmap = icon, contentDescription = null, modifier = Modifier.size(96.dp))
        }
        if (labelRes != 0) {
            Text(text = context.getString(labelRes), color = Color.White, style = MaterialTheme.typography.titleLarge)
        }
    }
}
