// Stand-in for the ads SDK's shrunk protobuf-lite message mc_2: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.IndexedList;

public final class mc_2 {
    public IndexedList a = new j_2(false);

    public static IndexedList p(mc_2 message) {
        return message.a;
    }

    public static void r(mc_2 message, IndexedList items) {
        message.a = items;
    }
}
