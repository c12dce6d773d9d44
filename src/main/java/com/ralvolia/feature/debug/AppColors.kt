package com.ralvolia.feature.debug

import androidx.compose.ui.graphics.Color

/** The debug screens' palette ([DebugColors]) as Compose colours, under the names the screens use. */
object AppColors {
    val Background = Color(DebugColors.darkBackground.toULong())
    val Surface = Color(DebugColors.surface.toULong())
    val BadgeBackground = Color(DebugColors.surfaceVariant.toULong())
    val TextPrimary = Color(DebugColors.textPrimary.toULong())
    val TextSecondary = Color(DebugColors.textSecondary.toULong())
    val Divider = Color(DebugColors.border.toULong())
    val NoBindingsCardContent = TextSecondary
    val Accent = Color(DebugColors.purple.toULong())
    val AggregationBadge = Color(DebugColors.cyan.toULong())
    val AggregationBadgeText = AggregationBadge
    val KoinSingleton = Color(DebugColors.green.toULong())
    val KoinFactory = Color(DebugColors.blue.toULong())
    val KoinScoped = Color(DebugColors.orange.toULong())
}
