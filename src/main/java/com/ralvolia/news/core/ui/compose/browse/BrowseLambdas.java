/*
 * Creates one static composable lambda, once at class load, whose body is
 * PinShortcutContent.INSTANCE, so every caller shares that single lambda.
 */
package com.ralvolia.news.core.ui.compose.browse;

public abstract class BrowseLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl pinShortcutLambda;

    static {
        pinShortcutLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1170755811, false, PinShortcutContent.INSTANCE);
    }
}
