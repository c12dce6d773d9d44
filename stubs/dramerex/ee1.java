// Stand-in for the ads SDK's shrunk protobuf-lite message ee1: only the members the copied ads bridge code calls.
package dramerex;

public final class ee1 {
    public int a;
    public qo b;
    public qo c;

    public static int o(ee1 message) {
        return message.a;
    }

    public static void p(ee1 message, int presence) {
        message.a = presence;
    }

    public static void q(ee1 message, qo value) {
        message.b = value;
    }

    public static void r(ee1 message, qo value) {
        message.c = value;
    }
}
