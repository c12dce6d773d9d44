/*
 * A click callback that records a local_service tap and a leaving_app event through the shared
 * analytics registry, then opens the captured location. It does this by handing the location's
 * latitude and longitude to onOpen. The variant only chooses which pair of MultiCaseMapper cases
 * shapes the two log entries. If the location is null, both events are still logged, but onOpen is
 * never called.
 */
package com.ralvolia.news.core.ui.compose.local;

import velreno.VelreNo;

import com.ralvolia.core.analytics.AnalyticsManager;
import com.ralvolia.core.analytics.AnalyticsManager2;
import com.ralvolia.feature.weather.action.MultiCaseMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocalServiceAnalyticsAction implements Function0 {
    public final int variant;
    public final VelreNo location;
    public final Function2 onOpen;

    public LocalServiceAnalyticsAction(VelreNo velreNo, Function2 function2, int variant) {
        this.variant = variant;
        this.location = velreNo;
        this.onOpen = function2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 uses mapper cases 14 for the tap and 15 for the exit event. The
                // registry is read on each call, not kept in a field.
                AnalyticsManager analyticsManager = AnalyticsManager2.registry;
                analyticsManager.logTapWith("local_service", (Function1) new MultiCaseMapper(14));
                analyticsManager.logEventWith("leaving_app", (Function1) new MultiCaseMapper(15));
                VelreNo velreNo = this.location;
                if (velreNo != null) {
                    Double latitude = velreNo.getLatitude();
                    Double longitude = velreNo.getLongitude();
                    // Latitude goes first and longitude second, as the boxed Double values the
                    // getters return; they are not checked here.
                    this.onOpen.invoke(latitude, longitude);
                }
                return Unit.INSTANCE;
            // Variant 1 uses mapper cases 12 and 13 and otherwise matches case 0.
            case 1:
                AnalyticsManager analyticsManager2 = AnalyticsManager2.registry;
                analyticsManager2.logTapWith("local_service", (Function1) new MultiCaseMapper(12));
                analyticsManager2.logEventWith("leaving_app", (Function1) new MultiCaseMapper(13));
                VelreNo velreNo2 = this.location;
                if (velreNo2 != null) {
                    Double latitude2 = velreNo2.getLatitude();
                    Double longitude2 = velreNo2.getLongitude();
                    this.onOpen.invoke(latitude2, longitude2);
                }
                return Unit.INSTANCE;
            // Any other variant, such as 2 or -1, uses mapper cases 16 and 17.
            default:
                AnalyticsManager analyticsManager3 = AnalyticsManager2.registry;
                analyticsManager3.logTapWith("local_service", (Function1) new MultiCaseMapper(16));
                analyticsManager3.logEventWith("leaving_app", (Function1) new MultiCaseMapper(17));
                VelreNo velreNo3 = this.location;
                if (velreNo3 != null) {
                    Double latitude3 = velreNo3.getLatitude();
                    Double longitude3 = velreNo3.getLongitude();
                    this.onOpen.invoke(latitude3, longitude3);
                }
                return Unit.INSTANCE;
        }
    }
}
