/*
 * Holds one shared composable lambda, created once when the class initializes, whose body is the
 * CONTINUE_5 content from ActionButtonContent's companion.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposablesH {
    public static final ComposableLambdaImpl composable;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.Companion.getCONTINUE_5();
        composable = new ComposableLambdaImpl(1583876076, false, actionButtonContent);
    }
}
