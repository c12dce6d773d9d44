/*
 * Finds character boundaries in a fixed copy of the text using a platform BreakIterator; following
 * and preceding pass offsets straight to it.
 */
package app.text;

import java.text.BreakIterator;

public final class BreakIteratorSegmentFinder extends segment.Analytics {
    public final BreakIterator iterator;

    public BreakIteratorSegmentFinder(CharSequence charSequence) {
        BreakIterator breakIterator = BreakIterator.getCharacterInstance();
        // The text is copied to a String here, so later edits to a mutable CharSequence are not
        // seen.
        breakIterator.setText(charSequence.toString());
        this.iterator = breakIterator;
    }

    @Override
    public final int following(int offset) {
        // Returns BreakIterator.DONE (-1) when no boundary follows the offset.
        return this.iterator.following(offset);
    }

    @Override
    public final int preceding(int offset) {
        return this.iterator.preceding(offset);
    }
}
