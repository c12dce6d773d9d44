/*
 * Gives static access to the LoadedAdRegistry in the Koin root scope. The first
 * getLoadedAdRegistry call runs the resolver under a synchronized lazy, and later calls return
 * that same instance.
 */
package com.ralvolia.core.ads.fullscreen.compose;

import app.dallanix.LoadedAdRegistry;
import app.di3.KoinOwner;
import app.input.KoinContainer;
import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class KoinServiceHolder implements KoinOwner {
    /**
     * Selector 0 makes ServiceResolver look up LoadedAdRegistry, which matches the cast in
     * getLoadedAdRegistry.
     */
    public static final Lazy lazyService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(new KoinServiceHolder(), 0));

    public static final LoadedAdRegistry getLoadedAdRegistry() {
        return (LoadedAdRegistry) lazyService.getValue();
    }

    @Override
    public final Koin getKoin() {
        return KoinContainer.get();
    }
}
