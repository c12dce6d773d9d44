// Stand-in for a shrunk name the ads bridge gives a DataStore protobuf helper (no such class in the served library): only the members the copied ads bridge code calls.
package androidx.datastore.preferences.protobuf;

public final class a_2 {
    /** The number between the two texts. */
    public static String j(int number, String before, String after) {
        return before + number + after;
    }
}
