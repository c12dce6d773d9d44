package app.visibility;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One listener type serves two targets; mode chooses the branch and how target is cast.
 */
public final class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {

    public final int mode;
    public final Object target;

    public PreDrawHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (mode) {
            case 0:
                // Schedule a single delayed visibility check per batch of pre-draw passes
                VisibilityTracker tracker = (VisibilityTracker) target;
                if (!tracker.postScheduled) {
                    tracker.postScheduled = true;
                    // While the flag is set, later pre-draw passes post nothing more, so one check
                    // runs about 100 ms after the first pass.
                    tracker.handler.postDelayed(tracker.checkRunnable, 100L);
                }
                // Returning true lets the pending frame draw.
                return true;
            // Other modes were the slice library's own grid-row reset (GridRowView); no project code
            // creates them, so they only let the frame draw.
            default:
                return true;
        }
    }
}
