// Stand-in for Launcher3's AbstractFloatingView (AOSP platform app source, no artifact): the base of
// popups that float over the launcher.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class AbstractFloatingView extends LinearLayout {
    protected boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /** The stand-in launcher shows no floating views, so none is ever open. */
    public static AbstractFloatingView getTopOpenView(Context context) {
        return null;
    }
}
