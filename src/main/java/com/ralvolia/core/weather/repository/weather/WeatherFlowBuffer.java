/*
 * Collects a WeatherDaoFlow through one more collector wrapper around the downstream collector. A
 * caseIndex of 0 uses DeviceLocationSuccessCollector and any other value uses
 * DeviceLocationResultCollector. It returns the suspension marker unchanged, or Unit once
 * collection has finished.
 */
package com.ralvolia.core.weather.repository.weather;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WeatherFlowBuffer implements Flow {

    public final WeatherDaoFlow source;
    /**
     * Only 0 is special; 1, -1 and every other value take the default branch.
     */
    public final int caseIndex;

    public WeatherFlowBuffer(WeatherDaoFlow weatherDaoFlow, int caseI) {
        caseIndex = caseI;
        source = weatherDaoFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        WeatherDaoFlow weatherDaoFlow = source;
        switch (caseIndex) {
            case 0:
                Object objCollect = weatherDaoFlow.collect(new DeviceLocationSuccessCollector(flowCollector), continuation);
                // Passing the marker back lets the caller's continuation resume later; a finished
                // collection reports Unit.
                if (objCollect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            default:
                Object objCollect2 = weatherDaoFlow.collect(new DeviceLocationResultCollector(flowCollector), continuation);
                if (objCollect2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect2;
        }
    }
}
