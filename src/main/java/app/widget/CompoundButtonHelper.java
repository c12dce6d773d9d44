/*
 * Holds one shared instance whose setChecked sets the checked state of a compound button inside
 * RemoteViews by view id.
 */
package app.widget;

import android.widget.RemoteViews;

public final class CompoundButtonHelper {
    public static final CompoundButtonHelper INSTANCE;

    static {
        CompoundButtonHelper compoundButtonHelper;
        INSTANCE = compoundButtonHelper = new CompoundButtonHelper();
    }

    /**
     * RemoteViews.setCompoundButtonChecked exists only from API 31, so callers must run on that
     * level.
     */
    public final void setChecked(RemoteViews remoteViews, int viewId, boolean checked) {
        remoteViews.setCompoundButtonChecked(viewId, checked);
    }
}
