/*
 * Adapts a Compose selection segment finder to the Android platform SegmentFinder type by
 * forwarding each boundary query unchanged. This lets platform text APIs use the boundaries that
 * the Compose finder defines.
 */
package app.text;

import android.text.SegmentFinder;

import androidx.work.impl.model.e_2;

public final class SegmentFinderAdapter extends SegmentFinder {
    /**
     * Every override delegates here with the same offset, so results, including any not-found
     * value, are exactly those of the wrapped finder.
     */
    public final androidx.compose.ui.text.android.selection.SegmentFinder boundaries;

    public SegmentFinderAdapter(androidx.compose.ui.text.android.selection.SegmentFinder segmentFinder) {
        this.boundaries = segmentFinder;
    }

    @Override
    public final int nextEndBoundary(int textOffset) {
        return this.boundaries.nextEndBoundary(textOffset);
    }

    @Override
    public final int nextStartBoundary(int textOffset) {
        return this.boundaries.nextStartBoundary(textOffset);
    }

    @Override
    public final int previousEndBoundary(int textOffset) {
        return this.boundaries.previousEndBoundary(textOffset);
    }

    @Override
    public final int previousStartBoundary(int textOffset) {
        return this.boundaries.previousStartBoundary(textOffset);
    }
}
