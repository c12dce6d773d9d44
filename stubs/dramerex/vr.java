// Stand-in for the ads SDK's shrunk protobuf-lite message vr: only the members the copied ads bridge code calls.
package dramerex;

public final class vr {
    public int a;

    public static void o(vr message, int number) {
        message.a = number;
    }
}
