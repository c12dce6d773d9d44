/*
 * Builds the Compose UI for the FAQ part of the review dialog: a scrolling overview text, a bottom
 * sheet listing the questions, a tappable question row, and three detail screens. FaqBottomSheet
 * takes the static faqLineItemData list and hands it to FaqQuestionList, which wraps FaqContent in
 * a surface with rounded top corners. Tapping a question leads to the view model's navigateTo
 * method. Each screen-level composable sets its body inside ScreenContent under its own screen
 * name string.
 */
@file:JvmName("FaqScreens")

package com.ralvolia.feature.review.dialog.screens.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import app.resources2.StringResources
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.FAQ
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import com.ralvolia.feature.review.dialog.domain.models.faqLineItemData
import analytics.trackedClickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import app.input.KoinContainer
import markup.MarkupText
import screen.ScreenContent

@Composable
fun AppOverview(modifier: Modifier = Modifier) {
    // Puts a 16dp gap between each pair of paragraphs, so the column needs no spacers.
    val arrangement = Arrangement.spacedBy(16.dp)

    // The order of the modifiers matters. Because verticalScroll comes before padding, the 16dp
    // inset is part of the scrolled content and moves with it. rememberScrollState keeps the
    // scroll position across recompositions.
    val scrollModifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(16.dp)

    Column(modifier = scrollModifier, verticalArrangement = arrangement) {
        // Paragraphs appear in this fixed order. Each string resource is rendered through
        // MarkupText rather than plain Text.
        MarkupText(text = stringResource(StringResources.feature_review_launcher_definition))
        MarkupText(text = stringResource(StringResources.feature_review_homescreen))
        MarkupText(text = stringResource(StringResources.feature_review_app_drawer))
        MarkupText(text = stringResource(StringResources.feature_review_customization))
        MarkupText(text = stringResource(StringResources.feature_review_organization))
        MarkupText(text = stringResource(StringResources.feature_review_app_launching))
        MarkupText(text = stringResource(StringResources.feature_review_if_your_phone_is_a_house))
        // The resolved app_name string is passed as the format argument of feature_review_our_app.
        MarkupText(text = stringResource(StringResources.feature_review_our_app, stringResource(StringResources.app_name)))
    }
}

@Composable
fun FaqBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: ReviewViewModel,
    contentPadding: PaddingValues,
    onDismiss: () -> Unit
) {
    // Keying remember on viewModel keeps one bound method reference across recompositions. A new
    // reference is made only when a different view model instance is passed in.
    val setCurrentScreen = remember(viewModel) { viewModel::navigateTo }

    // The questions come from the static domain list, not from view model state.
    val items = faqLineItemData

    ScreenContent("faq") {
        FaqQuestionList(
            list = items,
            contentPadding = contentPadding,
            onNavigate = setCurrentScreen,
            onCloseClick = onDismiss,
        )
    }
}


@Composable
fun FaqQuestionList(
    list: List<FAQ>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onNavigate: (ReviewScreen) -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    // Only the top corners are rounded (16dp each). The bottom edge stays square.
    Surface(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = MaterialTheme.colorScheme.background,
    ) {
        // showUninstall is always true on this path. The caller's modifier goes to FaqContent, not
        // to the Surface.
        FaqContent(
            modifier = modifier,
            contentPadding = contentPadding,
            onCloseClick = onCloseClick,
            faqItems = list,
            showUninstall = true,
            onNavigate = onNavigate
        )
    }
}

@Composable
fun FaqLineItem(
    modifier: Modifier = Modifier,
    text: String,
    targetName: String,
    onClick: () -> Unit,
) {
    // The clip comes before trackedClickable, so the click feedback is bounded by the circle
    // shape. The padding comes after it, so the padded area is still part of the touch target.
    // targetName is the tracking label, and the second argument is a lambda that always returns
    // null.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .trackedClickable(targetName, { null }, onClick)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A line height of 1.25em at 16sp gives 20sp per line.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onBackground,
            lineHeight = 1.25.em,
            style = TextStyle(fontSize = 16.sp)
        )

        // The auto-mirrored chevron flips direction in right-to-left layouts and is tinted with
        // the theme's primary colour.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
            contentDescription = "right_chevron_thin",
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}


@Composable
fun WhatIsALauncherScreen(
        modifier: Modifier,
        onBackClick: () -> Unit
) {
    ScreenContent("faq_what_is_a_launcher") {
        Surface(color = MaterialTheme.colorScheme.background) {
            // The caller's modifier is extended with fillMaxSize, so the column fills the whole
            // screen under the header.
            Column(modifier = modifier.fillMaxSize()) {
                // The header gets a fresh Modifier rather than the caller's. onBackClick is passed
                // straight through.
                KoinContainer.backHeader(
                    Modifier,
                    stringResource(StringResources.feature_review_faq_what_is_a_launcher),
                    onBackClick
                )

                // AppOverview scrolls on its own, so only the text below the header moves and the
                // back header stays fixed.
                AppOverview()

            }
        }
    }
}

@Composable
fun HowToResetHomeScreen(
        modifier: Modifier,
        onBackPressed: () -> Unit,
        list: List<HorizontalPagerItemModel>,
) {
    ScreenContent("faq_how_to_reset_home") {
        // The three detail screens share one layout. They differ only in the screen name and
        // the trailing number given to FaqDetailsScreenGeneric.
        FaqDetailsScreenGeneric(
                modifier,
                list,
                onBackPressed,
                1
        )
    }
}

@Composable
fun HowToUninstallScreen(
        modifier: Modifier,
        onBackPressed: () -> Unit,
        list: List<HorizontalPagerItemModel>
) {
    ScreenContent("faq_how_to_uninstall") {
        // The arguments are positional in the order modifier, list, onBackPressed, number. This
        // differs from this function's own order of onBackPressed before list.
        FaqDetailsScreenGeneric(
                modifier,
                list,
                onBackPressed,
                2
        )
    }
}


@Composable
fun WhereAreMyAppsScreen(
        modifier: Modifier,
        onBackPressed: () -> Unit,
        list: List<HorizontalPagerItemModel>
) {
    ScreenContent("faq_where_are_my_apps") {
        // The list is passed through unchanged. Only the screen name and the trailing 3 set this
        // screen apart.
        FaqDetailsScreenGeneric(
                modifier,
                list,
                onBackPressed,
                3
        )
    }
}
