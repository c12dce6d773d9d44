package com.ralvolia.welcome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import app.extensions.getDefaultPrefs
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.news.launcher.welcome.NewsWelcomeActivity
import com.ralvolia.news.launcher.welcome.WelcomeButtonContent
import com.ralvolia.welcome.presentation.components.ParallaxImage
import welcome.R

/**
 * The welcome intro: over the parallax background the app icon fades in once [iconScale] is 1, with
 * a progress bar that [advanceProgress] fills; then it gives way to the title and the "Get started"
 * button.
 */
@Composable
fun WelcomeScreen(iconScale: MutableFloatState, activity: NewsWelcomeActivity) {
    val progress = remember { mutableFloatStateOf(0f) }
    // Restarts on every tick, so the progress keeps rising by 0.1 every 400 ms until it reaches 1.
    LaunchedEffect(progress.floatValue) { advanceProgress(progress) }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        ParallaxImage(painterResource(R.drawable.welcome_bg_0), null, 0f, 0f, 0f, false)
        AnimatedVisibility(
            visible = iconScale.floatValue == 1.0f && progress.floatValue < 1.0f,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            WelcomeAppIcon(progress)
        }
        AnimatedVisibility(
            visible = progress.floatValue >= 1.0f,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            WelcomeTitleContent(activity)
        }
    }
}

/**
 * "Welcome to <app>" at the bottom of the screen, above the "Get started" button.
 */
@Composable
fun WelcomeTitle(activity: NewsWelcomeActivity) {
    // Insets of 24 on the start, top and end, with 96 at the bottom.
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 96.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted spacer pushes the title and the button to the bottom.
        Spacer(modifier = Modifier.weight(1.0f))
        Text(
            text = stringResource(R.string.welcome_to),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            text = activity.applicationInfo.loadLabel(activity.packageManager).toString(),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 36.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = { onGetStarted(activity) },
            modifier = Modifier.fillMaxWidth().height(72.dp),
            shape = MaterialTheme.shapes.medium,
        ) {
            WelcomeButtonContent.Content(this)
        }
    }
}

/**
 * "Get started": the intro is done ("start.completed", read by StartupActivity through i_2.B and by
 * NewsWelcomeActivity), so the onboarding wizard opens next, with the set-as-default prompt
 * triggered automatically on this first pass.
 */
private fun onGetStarted(activity: NewsWelcomeActivity) {
    AnalyticsManager.logTap("get_started")
    activity.getDefaultPrefs().edit { putBoolean("start.completed", true) }
    activity.launchWelcomeWizard(false)
    activity.finish()
}
