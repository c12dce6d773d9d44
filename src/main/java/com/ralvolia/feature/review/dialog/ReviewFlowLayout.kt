/*
 * Draws the review dialog as a full-size, dimmed Scaffold that shows one screen at a time and
 * animates between them. The screen comes from the ReviewScreen held by ReviewViewModel. The view
 * model owns all navigation: every back press, from the system or from a screen, goes through its
 * onBack with onDismiss, which closes the flow from the root screens, and child screens receive
 * the view model so they can move the flow on. Each branch passes on only the Scaffold insets it
 * needs. The three how-to branches build numbered pager steps that pair fixed string resources
 * with images from the data provider.
 */
package com.ralvolia.feature.review.dialog

import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel
import app.resources2.StringResources
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import com.ralvolia.feature.review.dialog.screens.faq.FaqBottomSheet
import com.ralvolia.feature.review.dialog.screens.faq.HowToResetHomeScreen
import com.ralvolia.feature.review.dialog.screens.faq.HowToUninstallScreen
import com.ralvolia.feature.review.dialog.screens.faq.WhatIsALauncherScreen
import com.ralvolia.feature.review.dialog.screens.faq.WhereAreMyAppsScreen
import com.ralvolia.feature.review.dialog.screens.feedback.FeedbackScreen
import com.ralvolia.feature.review.dialog.screens.feedback.RequestFeedbackScreen
import com.ralvolia.feature.review.dialog.screens.rating.RatingSheetContent
import com.ralvolia.feature.review.dialog.screens.rating.RatingThankYouContent
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun ReviewFlowLayout(
    reviewScreenDataProvider: ReviewScreenDataProvider,
    viewModel: ReviewViewModel,
    onDismiss: () -> Unit,
    window: Window?
) {
    // Read through a delegate so that a screen change recomposes this layout and retargets
    // AnimatedContent. The rating below is kept as a State object, so RatingSheetContent reads its
    // value itself.
    val currentScreen by viewModel.screen.collectAsStateWithLifecycle()
    val rating = viewModel.rating.collectAsStateWithLifecycle()
    val systemUiController = rememberSystemUiController(window)

    // Keyed on Unit, this runs once when the layout enters composition and makes the status and
    // navigation bars transparent, so the dimmed container shows behind them.
    LaunchedEffect(Unit) {
        systemUiController.setSystemBarsColor(Color.Transparent)
    }

    // Intercepts the system back press so that it steps back through the flow instead of closing
    // the host. Only the root screens end in onDismiss.
    BackHandler { viewModel.onBack(onDismiss) }

    // The container is black at 60% opacity, which dims whatever lies behind the dialog, and its
    // insets reach the branches as values.
    Scaffold(
        modifier = Modifier.fillMaxSize().clickable(enabled = false) {},
        containerColor = Color.Black.copy(alpha = 0.6f)
    ) { values ->
        AnimatedContent(targetState = currentScreen) { screen ->
            when (screen) {
                // Bottom sheets such as this one take only the bottom inset, while the full-screen
                // FAQ answer pages below take both the top and the bottom inset.
                ReviewScreen.RATE_APP -> {
                    RatingSheetContent(
                        padding = PaddingValues(bottom = values.calculateBottomPadding()),
                        onClose = onDismiss,
                        rating = rating,
                        viewModel = viewModel,
                    )
                }
                ReviewScreen.LEAVE_FEEDBACK -> {
                    FeedbackScreen(
                        viewModel = viewModel,
                        paddingValues = PaddingValues(bottom = values.calculateBottomPadding()),
                        onDismiss = onDismiss
                    )
                }
                // This screen takes only the top inset, and its back action goes through onBack,
                // which dismisses the flow when this screen is showing.
                ReviewScreen.REQUEST_FEEDBACK -> {
                    RequestFeedbackScreen(
                        viewModel = viewModel,
                        contentPadding = PaddingValues(top = values.calculateTopPadding()),
                        onBack = { viewModel.onBack(onDismiss) }
                    )
                }
                ReviewScreen.RATING_PROVIDED -> {
                    RatingThankYouContent(
                        padding = PaddingValues(bottom = values.calculateBottomPadding()),
                        onClose = onDismiss,
                    )
                }
                ReviewScreen.FAQ -> {
                    FaqBottomSheet(
                        viewModel = viewModel,
                        contentPadding = PaddingValues(bottom = values.calculateBottomPadding()),
                        onDismiss = onDismiss
                    )
                }
                ReviewScreen.LAUNCHER_DESCRIPTION -> {
                    WhatIsALauncherScreen(
                        modifier = Modifier.padding(
                            top = values.calculateTopPadding(),
                            bottom = values.calculateBottomPadding()
                        ),
                        onBackClick = { viewModel.onBack(onDismiss) }
                    )
                }
                ReviewScreen.RESET_HOME_SCREEN -> {
                    val modifier = Modifier.padding(
                        top = values.calculateTopPadding(),
                        bottom = values.calculateBottomPadding()
                    )
                    val onBack = { viewModel.onBack(onDismiss) }
                    // The provider must be a DefaultReviewScreenDataProvider, because the cast
                    // throws otherwise; the two how-to branches below have the same requirement.
                    val dataProvider = reviewScreenDataProvider as DefaultReviewScreenDataProvider
                    // Step numbers start at 1. getOrNull leaves a step without an image when the
                    // image list is shorter than the list of texts, so if resetImages held three
                    // images, steps 4 and 5 would get null.
                    val steps = listOf(
                        StringResources.feature_review_default_reset_step_1,
                        StringResources.feature_review_default_reset_step_2,
                        StringResources.feature_review_default_reset_step_3,
                        StringResources.feature_review_default_reset_step_4,
                        StringResources.feature_review_default_reset_step_5
                    ).mapIndexed { index, stepText ->
                        HorizontalPagerItemModel(index + 1, stepText, dataProvider.resetImages.getOrNull(index))
                    }
                    HowToResetHomeScreen(modifier, onBack, steps)
                }
                ReviewScreen.UNINSTALL_LAUNCHER -> {
                    val modifier = Modifier.padding(
                        top = values.calculateTopPadding(),
                        bottom = values.calculateBottomPadding()
                    )
                    val onBack = { viewModel.onBack(onDismiss) }
                    val dataProvider = reviewScreenDataProvider as DefaultReviewScreenDataProvider
                    val steps = listOf(
                        StringResources.feature_review_default_uninstall_step_1,
                        StringResources.feature_review_default_uninstall_step_2,
                        StringResources.feature_review_default_uninstall_step_3,
                        StringResources.feature_review_default_uninstall_step_4,
                        StringResources.feature_review_default_uninstall_step_5
                    ).mapIndexed { index, stepText ->
                        HorizontalPagerItemModel(index + 1, stepText, dataProvider.uninstallImages.getOrNull(index))
                    }
                    HowToUninstallScreen(modifier, onBack, steps)
                }
                ReviewScreen.FIND_MY_APPS -> {
                    val modifier = Modifier.padding(
                        top = values.calculateTopPadding(),
                        bottom = values.calculateBottomPadding()
                    )
                    val onBack = { viewModel.onBack(onDismiss) }
                    val dataProvider = reviewScreenDataProvider as DefaultReviewScreenDataProvider
                    // This guide has only two steps, so only the first two entries of
                    // findYourAppsImages are ever read.
                    val steps = listOf(
                        StringResources.feature_review_default_find_your_apps_step_1,
                        StringResources.feature_review_default_find_your_apps_step_2
                    ).mapIndexed { index, stepText ->
                        HorizontalPagerItemModel(index + 1, stepText, dataProvider.findYourAppsImages.getOrNull(index))
                    }
                    WhereAreMyAppsScreen(modifier, onBack, steps)
                }
            }
        }
    }
}
