/*
 * Resolves one service from Koin's root scope when invoked, and an integer selector fixed at
 * construction picks which one. It is meant as a lazy initializer; KoinServiceHolder wraps
 * selector 0 in a synchronized Lazy. Each invoke does a fresh lookup through KoinContainer.get(),
 * so caching depends on the wrapper. The returned value is an untyped Object, so the caller must
 * cast it to the type its selector chooses.
 */
package com.ralvolia.core.ads.fullscreen.compose;

import app.dallanix.LoadedAdRegistry;
import app.di3.KoinOwner;
import app.input.KoinContainer;
import app.weather2.WeatherService;

import com.ralvolia.core.analytics.AnalyticsManager2;
import com.ralvolia.core.location.datasource.LocationDataSource;
import com.ralvolia.feature.mru.repository.MruRepository;

import io.fentevan.domain.usecase.ArticleStateUseCase;
import io.fentevan.domain.usecase.EnrichedSourcesUseCase;
import io.fentevan.domain.usecase.FilteredArticlesUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

public final class ServiceResolver implements Function0 {
    /**
     * Values 0 to 7 each map to one service type; any other value, including negatives, falls to
     * the default branch.
     */
    public final int selector;

    public ServiceResolver(KoinOwner koinOwner, int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        Object service;
        switch (selector) {
            case 0:
                // The qualifier and parameters are both null, so each branch asks for the
                // unqualified definition of its type.
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LoadedAdRegistry.class), null, null);
                break;
            case 1:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsManager2.class), null, null);
                break;
            case 2:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MruRepository.class), null, null);
                break;
            case 3:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(WeatherService.class), null, null);
                break;
            case 4:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(LocationDataSource.class), null, null);
                break;
            case 5:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
                break;
            case 6:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FilteredArticlesUseCase.class), null, null);
                break;
            case 7:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(EnrichedSourcesUseCase.class), null, null);
                break;
            // For example, selector 8 or -1 lands here and yields ArticleStateUseCase.
            default:
                service = KoinContainer.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ArticleStateUseCase.class), null, null);
                break;
        }
        // The result is whatever Koin returns for the chosen class; the caller must cast it to
        // that type.
        return service;
    }
}
