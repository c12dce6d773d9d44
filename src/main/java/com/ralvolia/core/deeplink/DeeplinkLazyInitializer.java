/*
 * Acts as a lazy value supplier for DeeplinkActivity, where kind picks what invoke builds: a
 * DeeplinkRouter from Koin, or a mutable list holding the activity.
 */
package com.ralvolia.core.deeplink;

import app.util2.ComposeUtils;

import kotlin.jvm.functions.Function0;

public final class DeeplinkLazyInitializer implements Function0 {
    public final int kind;
    public final DeeplinkActivity activity;

    public DeeplinkLazyInitializer(DeeplinkActivity deeplinkActivity, int i) {
        this.kind = i;
        this.activity = deeplinkActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 fetches the router, and any other value yields the list.
        switch (this.kind) {
            case 0:
                return org.koin.java.KoinJavaComponent.get(deeplink.DeeplinkRouter.class);
            default:
                return ComposeUtils.mutableListOf(this.activity);
        }
    }
}
