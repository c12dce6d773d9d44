// Stand-in for the ads SDK's shrunk internal type uq0 (a signal failure that passes through as is): only what the copied ads bridge code names.
package dramerex;

public class uq0 extends Exception {
    public uq0(String message) {
        super(message);
    }
}
