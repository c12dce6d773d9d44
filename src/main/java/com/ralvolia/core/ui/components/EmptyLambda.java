/*
 * No-op function that returns Unit on every call; callers can share the single INSTANCE.
 */
package com.ralvolia.core.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
