// Stand-in for Launcher3's RunnableList (AOSP platform app source, no artifact): runnables that run
// once, together.
package com.android.launcher3.util;

import java.util.ArrayList;

public class RunnableList {
    private final ArrayList<Runnable> mList = new ArrayList<>();
    private boolean mDestroyed;

    /** Runs at once when the list has already been executed. */
    public void add(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (mDestroyed) {
            runnable.run();
        } else {
            mList.add(runnable);
        }
    }

    public void remove(Runnable runnable) {
        mList.remove(runnable);
    }

    public int size() {
        return mList.size();
    }

    public void executeAllAndDestroy() {
        mDestroyed = true;
        ArrayList<Runnable> copy = new ArrayList<>(mList);
        mList.clear();
        for (Runnable r : copy) {
            r.run();
        }
    }
}
