// Stand-in for the ads SDK's shrunk internal type l01: only the members the copied ads bridge code calls.
package dramerex;

public abstract class l01 {
    public l01(Object owner, boolean started) {
    }
}
