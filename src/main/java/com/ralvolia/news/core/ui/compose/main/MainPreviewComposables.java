package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.a_2;

/**
 * Both fields are created once when the class loads and shared.
 */
public abstract class MainPreviewComposables {
    public static final a_2 composableA = new a_2(-1363892542, PreferredSourcesComposables.emptySourcesCard, false);
    public static final a_2 composableB = new a_2(-1964577527, PreferredSourcesComposables.preferredSourcesButton, false);
}
