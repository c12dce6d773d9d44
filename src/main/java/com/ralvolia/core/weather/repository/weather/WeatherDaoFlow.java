/*
 * Wraps a source flow and, when collected, runs it into one of ten collector wrappers around the
 * downstream collector; caseIndex picks which one. Every other Flow class in this package wraps a
 * WeatherDaoFlow in the same way, so collecting one of them goes through two collector layers
 * before values reach the caller's collector. Each branch returns the COROUTINE_SUSPENDED marker
 * unchanged when the source suspends, and Unit once collection ends without suspending, as suspend
 * functions do.
 */
package com.ralvolia.core.weather.repository.weather;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WeatherDaoFlow implements Flow {

    /**
     * The upstream flow. It is collected again each time this flow is collected, and no values are
     * cached here.
     */
    public final Flow source;
    /**
     * Values 0 to 8 choose a specific collector; 9 or any other value falls to
     * WeatherAlertsMapper.
     */
    public final int caseIndex;

    /**
     * Note the order: the flow comes first and the case index second, unlike the order in which
     * the fields are assigned.
     */
    public WeatherDaoFlow(Flow roomFlow, int caseI) {
        caseIndex = caseI;
        source = roomFlow;
    }

    // Collects the Room query flow through the collector chosen by caseIndex.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow roomFlow = source;
        switch (caseIndex) {
            case 0:
                // For caseIndex 0, values from source go into a FirstLocationCollector that wraps
                // flowCollector, and that wrapper decides what reaches the downstream collector.
                Object objCollect = roomFlow.collect(new FirstLocationCollector(flowCollector), continuation);
                // If the source suspends, the marker must be passed up untouched so that the
                // coroutine machinery can resume this call later. Any other result is replaced
                // with Unit.
                if (objCollect != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect;
            case 1:
                Object objCollect2 = roomFlow.collect(new AirPollutionMapCollector(flowCollector), continuation);
                if (objCollect2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect2;
            case 2:
                Object objCollect3 = roomFlow.collect(new AllLocationsMapCollector(flowCollector), continuation);
                if (objCollect3 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect3;
            case 3:
                Object objCollect4 = roomFlow.collect(new LocationEntityMappingCollector(flowCollector), continuation);
                if (objCollect4 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect4;
            case 4:
                Object objCollect5 = roomFlow.collect(new CurrentWeatherCollector(flowCollector), continuation);
                if (objCollect5 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect5;
            case 5:
                Object objCollect6 = roomFlow.collect(new CurrentWeatherWithoutSaveCollector(flowCollector), continuation);
                if (objCollect6 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect6;
            case 6:
                Object objCollect7 = roomFlow.collect(new DailyWeatherMapper(flowCollector), continuation);
                if (objCollect7 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect7;
            case 7:
                Object objCollect8 = roomFlow.collect(new HourlyWeatherMapCollector(flowCollector), continuation);
                if (objCollect8 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect8;
            case 8:
                Object objCollect9 = roomFlow.collect(new LastKnownLocationsMapCollector(flowCollector), continuation);
                if (objCollect9 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect9;
            // The default branch also catches values that should never occur, so an out-of-range
            // index still collects instead of throwing.
            default:
                Object objCollect10 = roomFlow.collect(new WeatherAlertsMapper(flowCollector), continuation);
                if (objCollect10 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return objCollect10;
        }
    }
}
