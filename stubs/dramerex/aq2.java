// Stand-in for the ads SDK's shrunk internal type aq2 (a session): only the members the copied ads bridge code calls.
package dramerex;

/** A session; b runs a step on it at once. */
public class aq2 {
    public boolean detached;

    public void b(Runnable step) {
        step.run();
    }
}
