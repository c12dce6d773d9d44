package com.ralvolia.news.launcher.welcome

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvolia.news.launcher.welcome.screens.ActionButtonContent
import com.ralvolia.welcome.presentation.components.ParallaxImage
import welcome.R

// The onboarding wizard pages of NewsOnboardingActivity. Each page is an OnboardingScreenContent
// (0 set as default, 1 notifications, 2 location, 3 preferred sources, 4 Google sign-in), which
// hands the page's layout below its OnboardingActionHandler.

@Composable
fun NewsOnboardingActivity.OnboardingSadGUIScreen() = remember(this) { OnboardingScreenContent(this, 0) }.Content()

@Composable
fun NewsOnboardingActivity.OnboardingNotificationScreen() = remember(this) { OnboardingScreenContent(this, 1) }.Content()

@Composable
fun NewsOnboardingActivity.OnboardingLocationPermissionScreen() = remember(this) { OnboardingScreenContent(this, 2) }.Content()

/** [viewModel] is the activity's own viewModel2, which the page reads. */
@Composable
fun NewsOnboardingActivity.PreferredSourcesScreen(viewModel: PreferredSourcesViewModel) =
    remember(this) { OnboardingScreenContent(this, 3) }.Content()

@Composable
fun NewsOnboardingActivity.OnboardingFinishScreen() = remember(this) { OnboardingScreenContent(this, 4) }.Content()

/** Set-as-default page shown before the role request has been made. */
@Composable
fun SetDefaultContent(onClick: () -> Unit) {
    OnboardingPage(
        background = R.drawable.welcome_bg_1,
        title = stringResource(R.string.welcome_page_home_role_title),
        subtitle = AnnotatedString.fromHtml(stringResource(R.string.welcome_page_home_role_subtitle)),
        onClick = onClick,
    ) {
        Text(text = stringResource(R.string.welcome_page_home_role_button))
    }
}

/**
 * Set-as-default page shown after the role request was made and the launcher is still not the
 * default; [resumeCount] is how often the user came back since, and from the first return on
 * the page also explains what to do.
 */
@Composable
fun NewsOnboardingActivity.TryAgainSadScreen(resumeCount: Int) {
    val onClick = remember(this) { OnboardingActionHandler(this, 2) }
    OnboardingPage(
        background = R.drawable.welcome_bg_1,
        title = stringResource(R.string.welcome_page_try_again_title),
        subtitle = AnnotatedString(stringResource(R.string.welcome_page_try_again_subtitle)),
        description = if (resumeCount > 0) stringResource(R.string.welcome_page_try_again_description) else null,
        onClick = onClick,
    ) {
        Text(text = stringResource(R.string.try_again))
    }
}

/** Location permission page. */
@Composable
fun LocationPermissionScreen(onClick: () -> Unit) {
    OnboardingPage(
        background = R.drawable.welcome_bg_3,
        title = stringResource(R.string.welcome_page_location_permission_title),
        subtitle = AnnotatedString(stringResource(R.string.welcome_page_location_permission_subtitle)),
        onClick = onClick,
    ) {
        ActionButtonContent.CONTINUE.Content(this)
    }
}

/** Last page; its button starts the Google sign-in, after which onboarding completes. */
@Composable
fun OnboardingFinishContent(onClick: () -> Unit) {
    OnboardingPage(
        background = R.drawable.welcome_bg_0,
        title = stringResource(R.string.welcome_page_finish_title_complete),
        subtitle = AnnotatedString(stringResource(R.string.welcome_page_finish_subtitle)),
        titleColor = Color.White,
        titleWeight = FontWeight.Bold,
        onClick = onClick,
    ) {
        ActionButtonContent.DONE.Content(this)
    }
}

/**
 * The common page layout: parallax background, then title, subtitle, optional description and a
 * full-width button at the bottom (insets 24 on the start, top and end, 96 at the bottom).
 */
@Composable
private fun OnboardingPage(
    background: Int,
    title: String,
    subtitle: AnnotatedString,
    onClick: () -> Unit,
    description: String? = null,
    titleColor: Color = Color.LightGray,
    titleWeight: FontWeight = FontWeight.Normal,
    buttonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        ParallaxImage(painterResource(background), null, 0f, 0f, 0f, false)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 96.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The weighted spacer takes the free height and pushes the texts and the button down.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = titleColor,
                fontSize = 36.sp,
                fontWeight = titleWeight,
                style = MaterialTheme.typography.headlineLarge,
            )
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = Color.LightGray,
                style = MaterialTheme.typography.bodyLarge,
            )
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.LightGray,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().height(72.dp),
                shape = MaterialTheme.shapes.medium,
                content = buttonContent,
            )
        }
    }
}
