/*
 * Function2 whose meaning depends on kind. Kind 0 forwards a UserInfo and a Throwable to the
 * callback returned by the activity's onAuthResult for the stored Function1. Kind 1 calls
 * SetupNewsShell again for a stored route. Any other kind treats the two arguments as Doubles,
 * wraps them in a LocationBundleWriter and passes the result of f_2.r for EetWeatherActivity to
 * the stored Function1. The first constructor always produces kind 1; the second produces the
 * other kinds.
 */
package com.ralvolia.news.core.ui.navigation;

import android.content.Context;

import com.amplitude.android.utilities.f_2;
import com.ralvolia.feature.weather.ui.EetWeatherActivity;
import com.google.firebase.auth.UserInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class WeatherNavHandler implements Function2 {
    public final int kind;
    /**
     * Holds a String route for kind 1 and a Function1 for the other kinds.
     */
    public final Object payload;
    public final Context context;

    public WeatherNavHandler(NewsMainActivity activity, String route, int kind) {
        // The kind argument is ignored here; this constructor always yields kind 1.
        this.kind = 1;
        this.context = (Context) activity;
        this.payload = route;
    }

    public WeatherNavHandler(Function1 activity, Context context, int kind) {
        super();
        // The kind is stored as given; here 0 selects the auth path and any value other than 0 or
        // 1 selects the weather path.
        this.kind = kind;
        this.payload = (Object) activity;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        final Context context = this.context;
        final Object payload = this.payload;

        switch (kind) {
            case 0:
                // Kind 0 requires the context to be a NewsMainActivity, so it works only when the
                // second constructor received that activity as its context.
                return ((NewsMainActivity) context).onAuthResult((Function1) payload).invoke((UserInfo) obj, (Throwable) obj2);
            case 1:
                final NewsMainActivity activity = (NewsMainActivity) context;
                final String route = (String) payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int defaultIndex = NewsMainActivity.DEFAULT_INDEX;
                // Kind 1 calls SetupNewsShell again with flags from updateChangedFlags(1); the
                // incoming Integer is only checked by the cast.
                activity.SetupNewsShell(route, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                final Function1 function = (Function1) payload;
                // Unboxing throws NullPointerException on null and ClassCastException on a
                // non-Double, such as an Integer coordinate.
                final double doubleValue = (Double) obj;
                final double doubleValue2 = (Double) obj2;
                function.invoke(f_2.r(Reflection.getOrCreateKotlinClass(EetWeatherActivity.class), context, new LocationBundleWriter(doubleValue, doubleValue2)));
                return Unit.INSTANCE;
        }
    }
}
