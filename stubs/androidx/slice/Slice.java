// Stand-in for androidx.slice's Slice (slice-core is not served by Maven Central): the items of a
// slice, as app.resources5.SliceItemIterator walks them.
package androidx.slice;

public final class Slice {
    public SliceItem[] mItems;

    public Slice(SliceItem[] items) {
        this.mItems = items;
    }
}
