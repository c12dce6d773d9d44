package com.ralvolia.welcome

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvolia.core.ui.theme.AppTheme
import com.ralvolia.news.launcher.welcome.NewsWelcomeActivity

import kotlinx.coroutines.launch

/**
 * Content of [OnboardingActivity]: shows the onboarding pages in a pager and
 * follows the page requests published by the activity's view model.
 */
@Composable
fun OnboardingContent(activity: OnboardingActivity) {
    val scope = rememberCoroutineScope()
    val pages = activity.viewModel.pages.collectAsStateWithLifecycle()
    val nextPage = activity.viewModel.nextPage.collectAsStateWithLifecycle()
    val currentPage = activity.viewModel.currentPage.collectAsStateWithLifecycle()
    val backPage = activity.viewModel.backPageFlow.collectAsStateWithLifecycle()

    // The page count is read lazily from the pages state, so a new list set by updatePages changes
    // the pager's size.
    val pagerState = rememberPagerState { pages.value.size }

    AppTheme(false) {
        OnboardingPager(activity, pagerState, pages)
    }

    // A null page means no request. Scrolling is skipped when the pager already shows the
    // requested page.
    LaunchedEffect(currentPage.value) {
        currentPage.value?.let { page ->
            if (page != pagerState.currentPage) {
                scope.launch { pagerState.animateScrollToPage(page) }
            }
        }
    }

    // Each continue request moves the pager one page ahead, and past the last page finishes
    // onboarding; each back request moves it one page back.
    LaunchedEffect(nextPage.value) {
        OnboardingContinueAction(nextPage, activity, pagerState, scope).execute()
    }
    LaunchedEffect(backPage.value) {
        OnboardingBackAction(backPage, pagerState, activity, scope).execute()
    }
}

/**
 * Content of the welcome screen; the icon scale state drives the entrance animation.
 */
@Composable
fun WelcomeContent(activity: NewsWelcomeActivity) {
    // Starting at 0 and switching to 1 once gives a single entrance animation. After that the key
    // stays 1, so the effect changes nothing.
    val iconScale = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(iconScale.floatValue) {
        if (iconScale.floatValue == 0f) {
            iconScale.floatValue = 1f
        }
    }
    AppTheme(false) {
        WelcomeScreen(iconScale, activity)
    }
}
