package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.a_2;

/**
 * Reuses SettingsTitleBar.contentInstance, whose invoke draws nothing at all.
 */
public abstract class MainContentComposables {
    public static final a_2 composable = new a_2(1115079600, SettingsTitleBar.contentInstance, false);
}
