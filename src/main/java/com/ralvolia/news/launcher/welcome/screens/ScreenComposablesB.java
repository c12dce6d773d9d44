/*
 * Holds one shared composable lambda, created once when the class initializes, whose body is the
 * DONE content from ActionButtonContent's companion.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposablesB {
    public static final ComposableLambdaImpl composable;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.Companion.getDONE();
        composable = new ComposableLambdaImpl(1045558057, false, actionButtonContent);
    }
}
