package com.ralvolia.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.search.ui.Screen

/**
 * The onboarding pages of [activity], one per pager page. Pages are changed only by the
 * activity's view model (continue and back requests), not by swiping.
 */
@Composable
fun OnboardingPager(activity: OnboardingActivity, pagerState: PagerState, pages: State<List<Screen>>) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().background(Color.Black),
        userScrollEnabled = false,
        key = { page -> pages.value.getOrNull(page)?.id ?: page },
    ) { page ->
        pages.value.getOrNull(page)?.content?.invoke()
    }
}
