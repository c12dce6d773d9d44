// Stand-in for the ads SDK's shrunk protobuf-lite message wb_2: only the members the copied ads bridge code calls.
package dramerex;

public final class wb_2 {
    public int a;
    public qo b;
    public qo c;

    public static int o(wb_2 message) {
        return message.a;
    }

    public static void p(wb_2 message, int presence) {
        message.a = presence;
    }

    public static void q(wb_2 message, qo value) {
        message.b = value;
    }

    public static void r(wb_2 message, qo value) {
        message.c = value;
    }
}
