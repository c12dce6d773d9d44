// Stand-in for Launcher3's CellLayout (AOSP platform app source, no artifact): one page of the
// workspace (or the hotseat row), a grid of equal cells, each holding one item view.
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CellLayout extends ViewGroup {
    private final int mCountX;
    private final int mCountY;
    private final View[][] mOccupied;

    public CellLayout(Context context, int countX, int countY) {
        super(context);
        mCountX = countX;
        mCountY = countY;
        mOccupied = new View[countX][countY];
    }

    /** Puts {@code child} at its cell, or at the first free cell after it when that one is taken or off the grid. */
    public boolean addViewToCell(View child, int cellX, int cellY) {
        int start = cellX >= 0 && cellX < mCountX && cellY >= 0 && cellY < mCountY ? cellY * mCountX + cellX : 0;
        for (int i = 0; i < mCountX * mCountY; i++) {
            int cell = (start + i) % (mCountX * mCountY);
            if (mOccupied[cell % mCountX][cell / mCountX] == null) {
                mOccupied[cell % mCountX][cell / mCountX] = child;
                child.setTag(R.id.cell, cell);
                addView(child);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / mCountX;
        // A page that is given its height splits it into equal rows; otherwise a row is as tall
        // as its tallest item.
        int cellHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cellHeight = Math.max(cellHeight, getChildAt(i).getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            cellHeight = MeasureSpec.getSize(heightMeasureSpec) / mCountY;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            cellHeight = Math.min(cellHeight, MeasureSpec.getSize(heightMeasureSpec) / mCountY);
        }
        setMeasuredDimension(width, cellHeight * mCountY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / mCountX;
        int cellHeight = (b - t) / mCountY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = (Integer) child.getTag(R.id.cell);
            int x = (cell % mCountX) * cellWidth;
            int y = (cell / mCountX) * cellHeight;
            child.layout(x, y, x + cellWidth, y + Math.min(child.getMeasuredHeight(), cellHeight));
        }
    }
}
