// Stand-in for Launcher3's IntSet (AOSP platform app source, no artifact): a sorted set of ints.
package com.android.launcher3.util;

import java.util.TreeSet;

public class IntSet {
    private final TreeSet<Integer> mValues = new TreeSet<>();

    public void add(int value) {
        mValues.add(value);
    }

    public boolean contains(int value) {
        return mValues.contains(value);
    }

    public int size() {
        return mValues.size();
    }

    public boolean isEmpty() {
        return mValues.isEmpty();
    }
}
