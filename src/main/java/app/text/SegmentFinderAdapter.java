package app.text;

import android.text.SegmentFinder;

import androidx.work.impl.model.e_2;

/**
 * Adapts the boundaries object to the platform SegmentFinder. Each query passes the offset through
 * unchanged and returns the result as is.
 */
public final class SegmentFinderAdapter extends SegmentFinder {
    public final e_2 boundaries;

    public SegmentFinderAdapter(e_2 segmentFinder) {
        this.boundaries = segmentFinder;
    }

    @Override
    public final int nextEndBoundary(int textOffset) {
        return this.boundaries.j(textOffset);
    }

    @Override
    public final int nextStartBoundary(int textOffset) {
        return this.boundaries.c(textOffset);
    }

    @Override
    public final int previousEndBoundary(int textOffset) {
        return this.boundaries.t(textOffset);
    }

    @Override
    public final int previousStartBoundary(int textOffset) {
        return this.boundaries.h(textOffset);
    }
}
