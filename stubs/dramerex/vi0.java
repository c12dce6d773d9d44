// Stand-in for the ads SDK's shrunk protobuf-lite message vi0: only the members the copied ads bridge code calls.
package dramerex;

public final class vi0 {
    public int a;
    public int b;

    public static int o(vi0 message) {
        return message.a;
    }

    public static void p(vi0 message, int presence) {
        message.a = presence;
    }

    public static void s(vi0 message, int flags) {
        message.b = flags;
    }
}
