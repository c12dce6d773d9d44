// Stand-in for Launcher3's Workspace (AOSP platform app source, no artifact): the home screen pages,
// with the custom content page (-1 screen) to the left of the first page. One page shows at a time;
// a horizontal swipe moves to the next or previous page. A double tap or a long press on an empty
// spot is handed to the Launcher.
package com.android.launcher3;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.android.launcher3.util.LauncherBindableItemsContainer;

import java.util.ArrayList;

public class Workspace extends FrameLayout {
    private final Launcher mLauncher;
    private final ArrayList<View> mPages = new ArrayList<>();
    private final ArrayList<View> mItemViews = new ArrayList<>();
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    private View mCustomContentPage;
    private int mCurrentPage;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public Workspace(Context context) {
        super(context);
        mLauncher = Launcher.getLauncher(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isOnItem(e)) {
                    mLauncher.onWorkspaceDoubleTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (!mSwiping && !isOnItem(e) && !isOnOrMovingToCustomContent()) {
                    mLauncher.showOptionsPopup(Workspace.this);
                }
            }
        });
    }

    /** Removes every page except the custom content page. */
    void removeAllPages() {
        for (View page : mPages) {
            if (page != mCustomContentPage) {
                removeView(page);
            }
        }
        mPages.clear();
        mItemViews.clear();
        if (mCustomContentPage != null) {
            mPages.add(mCustomContentPage);
        }
    }

    void addPage(View page) {
        mPages.add(page);
        addView(page);
        showPage(Math.min(Math.max(mCurrentPage, 0), mPages.size() - 1));
    }

    void setCustomContentPage(View page) {
        mCustomContentPage = page;
        mPages.add(0, page);
        addView(page, 0);
        mCurrentPage++;
        showPage(mCurrentPage);
    }

    /** Remembers a bound item view, so that {@link #mapOverItems} can visit it. */
    void addItemView(View view) {
        mItemViews.add(view);
    }

    public int getPageCount() {
        return mPages.size();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public View getPageAt(int index) {
        return mPages.get(index);
    }

    /** Calls {@code op} for each bound item until it returns true. */
    public void mapOverItems(LauncherBindableItemsContainer.ItemOperator op) {
        for (View view : new ArrayList<>(mItemViews)) {
            if (op.evaluate((com.android.launcher3.model.data.ItemInfo) view.getTag(), view)) {
                return;
            }
        }
    }

    /** True while the custom content page (-1 screen) is shown. */
    public boolean isOnOrMovingToCustomContent() {
        return mCustomContentPage != null && mCurrentPage == 0;
    }

    /** Shows the default home screen page: the first page right of the custom content page. */
    public void moveToDefaultScreen() {
        snapToPage(mCustomContentPage != null ? 1 : 0);
    }

    public void snapToPage(int page) {
        if (page < 0 || page >= mPages.size() || page == mCurrentPage) {
            return;
        }
        boolean wasOnCustomContent = isOnOrMovingToCustomContent();
        showPage(page);
        boolean onCustomContent = isOnOrMovingToCustomContent();
        if (onCustomContent != wasOnCustomContent) {
            mLauncher.onCustomContentPageChanged(onCustomContent);
        }
    }

    private void showPage(int page) {
        mCurrentPage = page;
        for (int i = 0; i < mPages.size(); i++) {
            mPages.get(i).setVisibility(i == page ? VISIBLE : GONE);
        }
    }

    private boolean isOnItem(MotionEvent e) {
        int[] location = new int[2];
        for (View view : mItemViews) {
            if (view.isShown()) {
                view.getLocationOnScreen(location);
                if (e.getRawX() >= location[0] && e.getRawX() < location[0] + view.getWidth()
                        && e.getRawY() >= location[1] && e.getRawY() < location[1] + view.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onInterceptTouchEvent(ev);
            return true;
        }
        onInterceptTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSwiping) {
            // A swipe to the right shows the page on the left, and the other way round.
            snapToPage(mCurrentPage + (ev.getX() > mDownX ? -1 : 1));
            mSwiping = false;
        }
        return true;
    }
}
