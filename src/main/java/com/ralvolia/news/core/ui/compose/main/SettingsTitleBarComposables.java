package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.a_2;

/**
 * Reuses the shared SettingsTitleBar.topBarInstance instead of building a new one.
 */
public abstract class SettingsTitleBarComposables {
    public static final a_2 composable = new a_2(-1609953948, SettingsTitleBar.topBarInstance, false);
}
