/*
 * Filters a SliceItemIterator down to items whose format is "action" and whose hints pass the
 * filter: each non-empty string in filter.a must be present and no string in filter.b_4 may be. It
 * reads one item ahead, so the constructor and each next() call advance() to prefetch, and
 * hasNext() only checks that prefetched item for null.
 */
package app.resources5;

import android.text.TextUtils;

import androidx.slice.SliceItem;
import androidx.work.impl.model.m_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class FilteredSliceIterator implements Iterator {
    public Object nextItem;
    public final SliceItemIterator sliceIterator;
    public final m_2 filter;

    public FilteredSliceIterator(SliceItemIterator sliceIterator, m_2 filter) {
        this.sliceIterator = sliceIterator;
        this.filter = filter;
        // Prefetching here already consumes items from the wrapped iterator, before any caller
        // asks.
        this.nextItem = advance();
    }

    // Returns the next action item carrying every required hint and none of the excluded ones
    public final Object advance() {
        search:
        while (true) {
            SliceItemIterator iterator = this.sliceIterator;
            // Exhausting the source returns null, which hasNext() then reports as the end.
            if (!iterator.hasNext()) {
                return null;
            }
            Object next = iterator.next();
            SliceItem item = (SliceItem) next;
            // Items of any other format are skipped, but because the wrapped iterator also queues
            // children of slices and actions, nested actions are still checked.
            if ("action".equals(item.mFormat)) {
                m_2 filter = this.filter;
                String[] required = (String[]) filter.a;
                List list = Arrays.asList(item.mHints);
                for (String s : required) {
                    // Null or empty required strings are ignored; with required {"title", ""} an
                    // item hinted [title, shortcut] passes this loop.
                    if (!TextUtils.isEmpty(s) && !list.contains(s)) {
                        continue search;
                    }
                }
                String[] excluded = (String[]) filter.b_4;
                List list1 = Arrays.asList(item.mHints);
                // Excluded strings get no emptiness check, so an empty string here only rejects
                // items that actually carry an empty hint.
                for (String s : excluded) {
                    if (list1.contains(s)) {
                        continue search;
                    }
                }
                return next;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextItem != null;
    }

    @Override
    public final Object next() {
        // Past the end this returns null instead of throwing NoSuchElementException.
        Object obj = this.nextItem;
        this.nextItem = advance();
        return obj;
    }
}
