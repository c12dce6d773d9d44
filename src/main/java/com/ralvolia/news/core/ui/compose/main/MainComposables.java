package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds one shared instance, created once when the class loads.
 */
public abstract class MainComposables {
    public static final a_2 composable = new a_2(112259451, PreferredSourcesComposables.outlinedRetry, false);
}
