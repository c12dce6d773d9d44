/*
 * Fetches a List from the Koin root scope using the qualifier given at construction. Every
 * selector branch performs the identical lookup, so the result depends only on the qualifier,
 * never on the selector. Because the requested class is the raw List type, the qualifier is what
 * tells different list definitions apart.
 */
package com.ralvolia.core.analytics;

import app.di3.KoinOwner;
import app.input.KoinContainer;
import app.keys.TypeKey;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ListResolver implements Function0 {
    /**
     * Forwarded unchanged to Koin as the qualifier on every invoke.
     */
    public final TypeKey qualifier;
    public final int selector;

    public ListResolver(KoinOwner koinOwner, TypeKey typeKey, int i) {
        this.selector = i;
        this.qualifier = typeKey;
    }

    @Override
    public final Object invoke() {
        Object list;
        // Each case, default included, runs the same call, so any selector value gives the same
        // list for a given qualifier.
        switch (selector) {
            case 0:
                // Generic element types are erased, so two List definitions can coexist in Koin
                // only under different qualifiers; this one picks its definition by qualifier.
                list = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(List.class), this.qualifier, null);
                break;
            case 1:
                list = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(List.class), this.qualifier, null);
                break;
            case 2:
                list = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(List.class), this.qualifier, null);
                break;
            case 3:
                list = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(List.class), this.qualifier, null);
                break;
            case 4:
                list = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(List.class), this.qualifier, null);
                break;
            default:
                list = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(List.class), this.qualifier, null);
                break;
        }
        return list;
    }
}
