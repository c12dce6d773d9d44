/*
 * Applies a tint colour filter to an image view inside RemoteViews, chosen by provider kind. A
 * day/night pair is sent as two colours, a resource provider passes its resource id, and any other
 * provider is resolved to one colour now.
 */
package app.widget;

import colors.ColorProvider;
import colors.ResourceColorProvider;

import colorscheme.DayNightColorProvider;

import android.widget.RemoteViews;

import androidx.core.widget.RemoteViewsCompat;
import androidx.glance.appwidget.F0_2;

public final class ColorFilterHelper {
    /**
     * A single shared instance, created in the static block; the class holds no state.
     */
    public static final ColorFilterHelper INSTANCE;

    static {
        ColorFilterHelper colorFilterHelper;
        INSTANCE = colorFilterHelper = new ColorFilterHelper();
    }

    public final void applyColorFilter(F0_2 remoteViewsCompatHelper, RemoteViews remoteViews, ColorProvider colorProvider, int viewId) {
        // Both colours are passed together, so no night check is made here.
        if (colorProvider instanceof DayNightColorProvider) {
            DayNightColorProvider dayNight = (DayNightColorProvider) colorProvider;
            long day = dayNight.day;
            long night = dayNight.night;
            RemoteViewsCompat.setImageViewColorFilter(remoteViews, viewId, androidx.compose.ui.graphics.d_2.C(day),
                    androidx.compose.ui.graphics.d_2.C(night));
            return;
        }
        if (colorProvider instanceof ResourceColorProvider) {
            RemoteViewsCompat.setImageViewColorFilterResource(remoteViews, viewId, ((ResourceColorProvider) colorProvider).resId);
            return;
        }
        // For other providers one fixed colour is resolved at this moment, so it does not switch
        // between day and night afterwards.
        RemoteViewsCompat.setImageViewColorFilter(remoteViews, viewId,
                androidx.compose.ui.graphics.d_2.C(colorProvider.getColor(remoteViewsCompatHelper.a)));
    }
}
