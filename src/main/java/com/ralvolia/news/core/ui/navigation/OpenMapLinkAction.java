/*
 * Turns a (latitude, longitude) pair of Doubles into an ACTION_VIEW intent on an https URL and
 * hands it to onLaunch to start.
 */
package com.ralvolia.news.core.ui.navigation;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OpenMapLinkAction implements Function2 {
    public final int kind;
    public final Function1 onLaunch;

    public OpenMapLinkAction(Function1 function1, int i) {
        this.kind = i;
        this.onLaunch = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 writes the coordinates as lat and lon query parameters. Any other kind appends
        // them to a fixed fragment prefix, separated by a slash.
        switch (this.kind) {
            case 0:
                // Doubles append in Java's default form: 40.5 and -73.25 give lat=40.5&lon=-73.25,
                // while a value as small as 0.0001 appends as 1.0E-4. A null or non-Double
                // argument throws.
                double doubleValue = ((Double) obj).doubleValue();
                double doubleValue2 = ((Double) obj2).doubleValue();
                StringBuilder sb = new StringBuilder("https://spotcrime.com/map?lat=");
                sb.append(doubleValue);
                sb.append("&lon=");
                sb.append(doubleValue2);
                this.onLaunch.invoke(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                return Unit.INSTANCE;
            default:
                double doubleValue3 = ((Double) obj).doubleValue();
                double doubleValue4 = ((Double) obj2).doubleValue();
                StringBuilder sb2 = new StringBuilder("https://trafficview.org/live_traffic/#10/");
                sb2.append(doubleValue3);
                sb2.append('/');
                sb2.append(doubleValue4);
                this.onLaunch.invoke(new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString())));
                return Unit.INSTANCE;
        }
    }
}
