/*
 * Holds one shared composable lambda, created once under a fixed key without tracking, wrapping
 * SettingsTitleBar's settings-icon instance.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsTitleBarComposables {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1609953948, false, SettingsTitleBar.topBarInstance);
}
