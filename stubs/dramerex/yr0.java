// Stand-in for the ads SDK's shrunk internal type yr0 (a failure of a signal call): only the members the copied ads bridge code calls.
package dramerex;

public class yr0 extends Exception {
    public yr0(Throwable cause) {
        super(cause);
    }
}
