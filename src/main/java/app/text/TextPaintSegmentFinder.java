/*
 * Finds cursor stops in text as the given TextPaint lays it out. It asks the compat layer for the
 * run cursor position after or before an offset.
 */
package app.text;

import android.text.TextPaint;

import app.compat.PlatformCompat;

public final class TextPaintSegmentFinder extends segment.Analytics {
    public final CharSequence text;
    public final TextPaint paint;

    public TextPaintSegmentFinder(TextPaint textPaint, CharSequence charSequence) {
        this.text = charSequence;
        this.paint = textPaint;
    }

    @Override
    public final int following(int offset) {
        CharSequence charSequence = this.text;
        int length = charSequence.length();
        // The full text length is passed on every call, so the search spans the whole sequence
        // rather than a substring.
        return PlatformCompat.getTextRunCursorAfter(this.paint, charSequence, length, offset);
    }

    @Override
    public final int preceding(int offset) {
        CharSequence charSequence = this.text;
        int length = charSequence.length();
        return PlatformCompat.getTextRunCursorBefore(this.paint, charSequence, length, offset);
    }
}
