package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing for the rows a subclass accepts through {@link #isPositive(int)}: [spacing] pixels
 * between neighbouring columns and rows, [edgeSpacing] at the left and right edges and
 * [edgeVerticalOffset] above the first accepted row.
 */
public abstract class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int edgeSpacing;
    public final int edgeVerticalOffset;

    public SpacingDecoration(int spanCount, int spacing, int edgeSpacing, int edgeVerticalOffset) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.edgeVerticalOffset = edgeVerticalOffset;
    }

    /** Whether the item at this adapter position gets spacing. */
    public abstract boolean isPositive(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !isPositive(position)) {
            return;
        }
        // Count only the accepted items before this one, so a skipped header does not shift the columns.
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (isPositive(i)) {
                index++;
            }
        }
        int column = index % spanCount;
        outRect.left = column == 0 ? edgeSpacing : spacing / 2;
        outRect.right = column == spanCount - 1 ? edgeSpacing : spacing - spacing / 2;
        outRect.top = index < spanCount ? edgeVerticalOffset : spacing;
        outRect.bottom = 0;
    }
}
