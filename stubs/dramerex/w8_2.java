// Stand-in for the ads SDK's shrunk protobuf-lite message w8_2: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.ExtensionSetMarker;
import ads.bridge.IndexedList;

/** A message with four repeated message fields and one repeated number field. */
public final class w8_2 {
    public IndexedList a = new j_2(false);
    public IndexedList b = new j_2(false);
    public IndexedList c = new j_2(false);
    public IndexedList d = new j_2(false);
    public ExtensionSetMarker e = new g51(false);

    public static IndexedList o(w8_2 message) {
        return message.a;
    }

    public static IndexedList p(w8_2 message) {
        return message.b;
    }

    public static ExtensionSetMarker q(w8_2 message) {
        return message.e;
    }

    public static IndexedList r(w8_2 message) {
        return message.c;
    }

    public static IndexedList s(w8_2 message) {
        return message.d;
    }

    public static void u(w8_2 message, IndexedList values) {
        message.a = values;
    }

    public static void v(w8_2 message, IndexedList values) {
        message.b = values;
    }

    public static void w(w8_2 message, ExtensionSetMarker numbers) {
        message.e = numbers;
    }

    public static void x(w8_2 message, IndexedList values) {
        message.c = values;
    }

    public static void y(w8_2 message, IndexedList values) {
        message.d = values;
    }
}
