package com.ralvolia.news.core.ui.compose.local;

/**
 * Holds one shared wrapper per stateless lambda, each built once under its own fixed integer key.
 */
public abstract class LocalComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 emptyItemLambda = new androidx.compose.runtime.internal.a_2(334295585, LocalNewsEmptyItem.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a_2 addLocationActionLambda = new androidx.compose.runtime.internal.a_2(340312018, AddLocationActionLambda.INSTANCE, false);
}
