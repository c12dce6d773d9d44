/*
 * Walks slice items breadth-first by using the given list as a queue: next() takes from the front
 * and appends the children of slice and action items at the back.
 */
package app.resources5;

import androidx.slice.SliceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SliceItemIterator implements Iterator {
    public final ArrayList items;

    public SliceItemIterator(ArrayList items) {
        // The list is stored as given, so iterating drains and grows the caller's own list.
        this.items = items;
    }

    @Override
    public final boolean hasNext() {
        return this.items.size() != 0;
    }

    @Override
    public final Object next() {
        ArrayList items = this.items;
        // An empty list makes remove(0) throw IndexOutOfBoundsException, so callers must check
        // hasNext() first.
        SliceItem item = (SliceItem) items.remove(0);
        // Nested slices and actions are queued so their children are visited too
        if ("slice".equals(item.mFormat) || "action".equals(item.mFormat)) {
            items.addAll(Arrays.asList(item.getSlice().mItems));
        }
        return item;
    }
}
