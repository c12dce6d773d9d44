// Stand-in for the ads SDK's shrunk internal type cq0 (a failure of a signal call): only the members the copied ads bridge code calls.
package dramerex;

public class cq0 extends Exception {
    public cq0(Throwable cause) {
        super(cause);
    }
}
