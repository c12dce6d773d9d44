/*
 * Holds one shared composable lambda, created once in the static initializer, whose body is the
 * WelcomeButtonContent singleton.
 */
package com.ralvolia.news.launcher.welcome;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class WelcomeComposables {
    public static final ComposableLambdaImpl composable;

    static {
        WelcomeButtonContent welcomeButtonContent = WelcomeButtonContent.INSTANCE;
        composable = new ComposableLambdaImpl(766077783, false, welcomeButtonContent);
    }
}
