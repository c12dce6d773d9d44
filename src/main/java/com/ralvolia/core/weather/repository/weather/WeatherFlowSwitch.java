/*
 * Collects a WeatherDaoFlow through a WeatherAlertsResultCollector that wraps the caller's
 * collector. Both branches build that same collector type, so caseIndex does not change which
 * wrapper is used. It returns the suspension marker unchanged, or Unit once collection has
 * finished.
 */
package com.ralvolia.core.weather.repository.weather;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WeatherFlowSwitch implements Flow {

    public final WeatherDaoFlow source;
    /**
     * It is read by the switch, but 0 and every other value lead to the same collector type.
     */
    public final int caseIndex;

    public WeatherFlowSwitch(WeatherDaoFlow weatherDaoFlow, int caseI) {
        caseIndex = caseI;
        source = weatherDaoFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        WeatherDaoFlow weatherDaoFlow = source;
        switch (caseIndex) {
            case 0:
                Object objCollect = weatherDaoFlow.collect(new WeatherAlertsResultCollector(flowCollector), continuation);
                // Keeps the suspend contract: pass the marker up, and report Unit otherwise.
                if (objCollect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            default:
                Object objCollect2 = weatherDaoFlow.collect(new WeatherAlertsResultCollector(flowCollector), continuation);
                if (objCollect2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect2;
        }
    }
}
