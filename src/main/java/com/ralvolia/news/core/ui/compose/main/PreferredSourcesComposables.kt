/*
 * Holds reusable composable lambdas, exposed to Java as static fields through @JvmField, for the
 * retry and preferred-sources button labels and the empty-sources card.
 */
@file:JvmName("PreferredSourcesComposables")

package com.ralvolia.news.core.ui.compose.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.ralvolia.news.core.R
import io.fentevan.ui.components.EmptyState
import org.slf4j.helpers.g_2

/**
 * Resolves the retry string through g_2.n0 with the current composer, for use in a RowScope such
 * as a button's content.
 */
@JvmField
val outlinedRetry: @Composable RowScope.() -> Unit = {
    Text(
        text = g_2.n0(currentComposer, R.string.action_retry),
    )
}

/**
 * Same text as outlinedRetry, kept as a separate instance.
 */
@JvmField
val outlinedRetryAlt: @Composable RowScope.() -> Unit = {
    Text(
        text = g_2.n0(currentComposer, R.string.action_retry),
    )
}

/**
 * Shows an illustration and message through EmptyState when no sources are followed.
 */
@JvmField
val emptySourcesCard: @Composable ColumnScope.() -> Unit = {
    EmptyState(
        R.drawable.ic_news_following_sources_empty,
        R.string.following_section_empty_sources,
    )
}

@JvmField
val preferredSourcesButton: @Composable RowScope.() -> Unit = {
    Text(
        text = g_2.n0(
            currentComposer,
            R.string.news_info_card_preferred_sources_button,
        ),
    )
}
