package app.visibility;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.slice.widget.GridRowView;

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
            // Any mode other than 0 needs a GridRowView target, or the cast throws.
            default:
                // One-shot reset of the grid row, then stop listening
                GridRowView rowView = (GridRowView) target;
                rowView.getMaxCells();
                rowView.b.removeAllViews();
                rowView.setLayoutDirection(2);
                View child = rowView.b;
                child.setOnTouchListener(null);
                child.setOnClickListener(null);
                rowView.c.setBackground(null);
                child.setClickable(false);
                // Unregistering here makes this reset run once per registration.
                rowView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
        }
    }
}
