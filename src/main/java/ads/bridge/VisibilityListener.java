/*
 * A callback that receives a Context with visibility and background flags.
 */
package ads.bridge;

import android.content.Context;

public interface VisibilityListener {
    void onStateChanged(Context context, boolean visible, boolean isBackground);
}
