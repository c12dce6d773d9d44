// Stand-in for compose ui-text's grapheme cluster segment finder under the name the app.text copies
// extend: following/preceding give the next/previous cursor stop, and the SegmentFinder boundaries
// of the served androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder use them.
// That class (like SegmentFinder and its two subclasses) is Kotlin-internal in ui-text 1.9.4, not public API,
// and has next/previous, not following/preceding, so this stays.
package segment;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

public abstract class Analytics extends GraphemeClusterSegmentFinder {
    public abstract int following(int offset);

    public abstract int preceding(int offset);

    @Override
    public int next(int offset) {
        return following(offset);
    }

    @Override
    public int previous(int offset) {
        return preceding(offset);
    }
}
