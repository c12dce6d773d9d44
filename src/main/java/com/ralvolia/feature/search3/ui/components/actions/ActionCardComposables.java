package com.ralvolia.feature.search3.ui.components.actions;

/**
 * Builds an a_2 with key -1760308131 around ActionComposableLambda.PRIMARY at class initialization
 * and keeps it in actionCardsComposable.
 */
public abstract class ActionCardComposables {
    public static final androidx.compose.runtime.internal.a_2 actionCardsComposable;

    static {
        ActionComposableLambda primary = ActionComposableLambda.PRIMARY;
        actionCardsComposable = new androidx.compose.runtime.internal.a_2(-1760308131, primary, false);
        ActionComposableLambda secondary = ActionComposableLambda.SECONDARY;
        new androidx.compose.runtime.internal.a_2(-1477126755, secondary, false);
    }
}
