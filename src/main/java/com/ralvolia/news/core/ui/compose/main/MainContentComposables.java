/*
 * Holds one shared composable lambda, created once under a fixed key without tracking, wrapping
 * SettingsTitleBar.contentInstance, which draws nothing.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainContentComposables {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1115079600, false, SettingsTitleBar.contentInstance);
}
