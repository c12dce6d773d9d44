/*
 * A Function0 that, when invoked, fetches a Set from the root scope of the service's Koin
 * instance, looked up by the Set class and the stored qualifier.
 */
package com.ralvolia.service.rudderstack.analytics;

import java.util.Set;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RudderstackKoinSetProvider implements Function0 {
    public final int index;
    public final RudderstackAnalyticsService service;
    public final Qualifier qualifier;

    public RudderstackKoinSetProvider(RudderstackAnalyticsService service, Qualifier qualifier, int index) {
        this.index = index;
        this.service = service;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        // Every index value performs the same root-scope lookup, so the result depends only on the
        // service's Koin instance and the qualifier.
        switch (index) {
            case 0:
                return this.service.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Set.class), this.qualifier, null);
            default:
                return this.service.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Set.class), this.qualifier, null);
        }
    }
}
