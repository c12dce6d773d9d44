// Stand-in for the ads SDK's shrunk internal type yo1: only the members the copied ads bridge code calls.
package dramerex;

import android.view.MotionEvent;
import android.view.View;

/** A listener that lets clicks and touches through. */
public final class yo1 implements View.OnClickListener, View.OnTouchListener {
    public static final yo1 a = new yo1();

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
