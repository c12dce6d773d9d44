/*
 * Holds one shared composable lambda, created once when the class initializes, whose body is the
 * CONTINUE_3 content from ActionButtonContent's companion.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposablesE {
    public static final ComposableLambdaImpl composable;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.Companion.getCONTINUE_3();
        composable = new ComposableLambdaImpl(-1295817335, false, actionButtonContent);
    }
}
