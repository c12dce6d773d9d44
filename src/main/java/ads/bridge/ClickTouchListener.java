/*
 * Combines click and touch listening in one type and exposes yo1.a as a shared default.
 */
package ads.bridge;

import dramerex.yo1;

import android.view.View;

public interface ClickTouchListener extends View.OnClickListener, View.OnTouchListener {
    yo1 defaultTouchListener = yo1.a;
}
