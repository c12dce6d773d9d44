package com.ralvolia.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.platform.LocalContext

import com.ralvolia.news.launcher.welcome.NewsWelcomeActivity

import common.AppIcon

/**
 * App icon shown inside an AnimatedVisibility, scaled by [iconScale].
 */
@Composable
fun AnimatedVisibilityScope.WelcomeAppIcon(iconScale: MutableFloatState) {
    val context = LocalContext.current
    // The icon and label resources come from the application info, so the app's own launcher icon
    // is shown. Reading iconScale here recomposes the icon on each scale change.
    AppIcon(
        context,
        context.applicationInfo.icon,
        context.applicationInfo.labelRes,
        iconScale.floatValue
    )
}

/**
 * Title of the welcome screen shown inside an AnimatedVisibility.
 */
@Composable
fun AnimatedVisibilityScope.WelcomeTitleContent(activity: NewsWelcomeActivity) {
    // Kept as a scope extension so it is only called inside AnimatedVisibility content.
    WelcomeTitle(activity)
}
