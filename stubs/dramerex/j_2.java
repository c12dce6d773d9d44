// Stand-in for the ads SDK's shrunk protobuf-lite list type j_2: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.IndexedList;
import java.util.ArrayList;

/** A message's repeated field: a list that is mutable (a) until the message is made immutable. */
public class j_2 extends ArrayList implements IndexedList {
    public boolean a;

    public j_2(boolean mutable) {
        this.a = mutable;
    }

    @Override
    public IndexedList subListAt(int position) {
        j_2 copy = new j_2(true);
        copy.addAll(subList(position, size()));
        return copy;
    }
}
