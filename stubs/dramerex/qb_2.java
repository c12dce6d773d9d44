// Stand-in for the ads SDK's shrunk protobuf-lite message qb_2: only the members the copied ads bridge code calls.
package dramerex;

public final class qb_2 {
    public int a;
    public int b;
    public int c;
    public String d = "";
    public long e;
    public String f = "";
    public long g;

    public static int o(qb_2 message) {
        return message.a;
    }

    public static int p(qb_2 message) {
        return message.b;
    }

    public static int q(qb_2 message) {
        return message.c;
    }

    public static void D(qb_2 message, int presence) {
        message.a = presence;
    }

    public static void E(qb_2 message, int presence) {
        message.b = presence;
    }

    public static void F(qb_2 message, int presence) {
        message.c = presence;
    }

    public static void Z(qb_2 message, String value) {
        message.d = value;
    }

    public static void L(qb_2 message, long value) {
        message.e = value;
    }

    public static void N(qb_2 message, String value) {
        message.f = value;
    }

    public static void c0(qb_2 message, long timestamp) {
        message.g = timestamp;
    }
}
