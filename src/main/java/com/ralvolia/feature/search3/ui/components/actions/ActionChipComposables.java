/*
 * Builds a static a_2 with key 663621098 around ActionChipComposableLambda.INSTANCE once, at class
 * initialization.
 */
package com.ralvolia.feature.search3.ui.components.actions;

public abstract class ActionChipComposables {
    public static final androidx.compose.runtime.internal.a_2 actionChipsComposable = new androidx.compose.runtime.internal.a_2(
            663621098, ActionChipComposableLambda.INSTANCE, false);
}
