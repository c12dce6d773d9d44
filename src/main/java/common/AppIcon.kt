package common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvolia.welcome.WelcomeSlideContent

/**
 * The welcome slide of the app's launcher icon ([iconRes]) and label ([labelRes]), with a progress
 * bar at [progress].
 */
@Composable
fun AppIcon(context: Context, iconRes: Int, labelRes: Int, progress: Float) {
    remember(context, iconRes, labelRes, progress) { WelcomeSlideContent(context, iconRes, labelRes, progress) }.Content()
}
