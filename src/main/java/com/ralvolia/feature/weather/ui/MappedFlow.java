/*
 * Lazy flow adapter in which nothing runs until collect, and each collect call wraps its
 * downstream collector anew.
 */
package com.ralvolia.feature.weather.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes every emission of the source flow through a LocationSearchCollector bound to the view model.
 */
public final class MappedFlow implements Flow {
    public final Flow $this_mapState;
    public final LocationSearchViewModel $viewModel;

    public MappedFlow(final Flow $this_mapState, final LocationSearchViewModel $viewModel) {
        this.$this_mapState = $this_mapState;
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        // Each emission of the source reaches the caller only through LocationSearchCollector,
        // which also holds the view model.
        final FlowCollector flowCollector2 = (FlowCollector) new LocationSearchCollector(flowCollector, this.$viewModel);
        final Object collect = $this_mapState.collect((FlowCollector) flowCollector2, (Continuation) continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later. Any
        // other result means collection finished without suspending and is reported as Unit.
        return (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? collect : Unit.INSTANCE;
    }
}
