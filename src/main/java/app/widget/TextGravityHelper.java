/*
 * Holds one shared instance whose setTextGravity sets the gravity of a text view inside
 * RemoteViews by view id through RemoteViewsCompat.
 */
package app.widget;

import android.widget.RemoteViews;

import androidx.core.widget.RemoteViewsCompat;

public final class TextGravityHelper {
    public static final TextGravityHelper INSTANCE;

    static {
        TextGravityHelper textGravityHelper;
        INSTANCE = textGravityHelper = new TextGravityHelper();
    }

    /**
     * The gravity is passed on as given, for example Gravity.CENTER, with no checks here.
     */
    public final void setTextGravity(RemoteViews remoteViews, int viewId, int gravity) {
        RemoteViewsCompat.setTextViewGravity(remoteViews, viewId, gravity);
    }
}
