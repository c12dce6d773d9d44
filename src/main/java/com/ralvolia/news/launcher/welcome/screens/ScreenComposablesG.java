/*
 * Holds one shared composable lambda, created once when the class initializes, whose body is
 * ActionButtonContent.CONTINUE_4. That value is read directly as a static field, not through a
 * companion getter as in the sibling classes.
 */
package com.ralvolia.news.launcher.welcome.screens;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposablesG {
    public static final ComposableLambdaImpl composable;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.CONTINUE_4;
        WelcomeScreenContent welcomeScreenContent = WelcomeScreenContent.INSTANCE;
        new ComposableLambdaImpl(-342936249, false, welcomeScreenContent);
        composable = new ComposableLambdaImpl(866924590, false, actionButtonContent);
    }
}
