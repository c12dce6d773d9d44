// Stand-in for Launcher3's Insettable (AOSP platform app source, no artifact): a view that takes
// the window insets the launcher hands down.
package com.android.launcher3;

import android.graphics.Rect;

public interface Insettable {
    void setInsets(Rect insets);
}
