// Stand-in for the ads SDK's shrunk internal type um0: only the members the copied ads bridge code calls.
package dramerex;

public final class um0 {
    public static final um0 a = new um0();
}
