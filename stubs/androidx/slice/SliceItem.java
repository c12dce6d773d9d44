// Stand-in for androidx.slice's SliceItem (slice-core is not served by Maven Central): one item of a
// slice, its format ("slice", "action", "text" ...), its hints, and for slice and action items the
// nested slice. Only the members app.resources5's slice iterators read.
package androidx.slice;

public final class SliceItem {
    public String mFormat;
    public String[] mHints = new String[0];
    public Object mObj;

    public SliceItem(Object obj, String format, String[] hints) {
        this.mObj = obj;
        this.mFormat = format;
        this.mHints = hints;
    }

    /** The nested slice of a "slice" or "action" item. */
    public Slice getSlice() {
        return (Slice) mObj;
    }
}
