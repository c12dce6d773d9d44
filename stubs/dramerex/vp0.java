// Stand-in for the ads SDK's shrunk internal type vp0 (a failure of a signal call): only the members the copied ads bridge code calls.
package dramerex;

public class vp0 extends Exception {
    public vp0(Throwable cause) {
        super(cause);
    }
}
