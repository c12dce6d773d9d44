/*
 * A singleton Function0 whose invoke always returns null. Share INSTANCE wherever such a supplier
 * is needed.
 */
package com.ralvolia.feature.review.dialog.components;

import kotlin.jvm.functions.Function0;

public final class NullResultSupplier implements Function0 {
    public static final NullResultSupplier INSTANCE = new NullResultSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
