/*
 * Holds one shared composable lambda, created once when the class initializes, whose body is the
 * CONTINUE content from ActionButtonContent's companion.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposablesC {
    public static final ComposableLambdaImpl composable;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.Companion.getCONTINUE();
        composable = new ComposableLambdaImpl(-794434775, false, actionButtonContent);
    }
}
