/*
 * Holds one shared composable lambda, created once when the class initializes, whose body is the
 * CONTINUE_2 content from ActionButtonContent's companion.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposablesD {
    public static final ComposableLambdaImpl composable;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.Companion.getCONTINUE_2();
        composable = new ComposableLambdaImpl(-1872888375, false, actionButtonContent);
    }
}
