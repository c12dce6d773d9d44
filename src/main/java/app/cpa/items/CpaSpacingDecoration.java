/*
 * Spacing decoration whose isPositive reports true for every position after the first, passing its
 * four sizing values unchanged to SpacingDecoration.
 */
package app.cpa.items;

import app.decor.SpacingDecoration;

public final class CpaSpacingDecoration extends SpacingDecoration {

    @Override
    public final boolean isPositive(int position) {
        return position > 0;
    }

    public CpaSpacingDecoration(int spanCount, int spacing, int edgeSpacing, int edgeVerticalOffset) {
        super(spanCount, spacing, edgeSpacing, edgeVerticalOffset);
    }
}
