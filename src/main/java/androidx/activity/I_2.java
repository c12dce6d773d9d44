/*
 * Back-press callback that either runs a Function1 handler or pops a NavController's back stack,
 * chosen by X at construction.
 */
package androidx.activity;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

public final class I_2 extends OnBackPressedCallback {

    /**
     * X picks the behavior: 0 invokes the Function1 with this, and 1 calls popBackStack() on the
     * NavController.
     */
    public final int X;
    /**
     * Holds either the Function1 or the NavController, matching the value of X.
     */
    public final Object Y;

    /**
     * Starts disabled through super(false), so this navigation case handles back presses only
     * after it is enabled.
     */
    public I_2(NavController navHost) {
        super(false);
        this.X = 1;
        this.Y = navHost;
    }

    /**
     * Starts enabled, so the handler runs on the next back press this callback receives.
     */
    public I_2(Function1 handler) {
        super(true);
        this.X = 0;
        this.Y = handler;
    }

    @Override
    public final void handleOnBackPressed() {
        // Y is cast to the type stored by the constructor that set this X.
        switch (this.X) {
            case 0:
                ((Function1) this.Y).invoke(this);
                return;
            default:
                ((NavController) this.Y).popBackStack();
                return;
        }
    }
}
