/*
 * Wraps a source flow so that each collection runs through a new TransformingCollector. That
 * collector is built from the downstream collector, the other flow and the transform, so separate
 * collections share no collector state.
 */
package com.ralvolia.core.result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final Flow source;
    public final Flow other;
    public final Function1 transform;

    public TransformingFlow(Flow source, Flow other, Function1 transform) {
        this.source = source;
        this.other = other;
        this.transform = transform;
    }

    /**
     * Collects the source flow through a collector that also gets the other flow and the transform.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        TransformingCollector transformingCollector = new TransformingCollector(collector, other, transform);
        Object result = source.collect(transformingCollector, continuation);
        // A suspension marker must pass up unchanged so the coroutine can resume later. Any other
        // result means collection finished, and Unit is returned in its place.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
