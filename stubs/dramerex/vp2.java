// Stand-in for the ads SDK's shrunk internal type vp2 (the step that detaches a session): only the members the copied ads bridge code calls.
package dramerex;

public final class vp2 implements Runnable {
    private final aq2 session;

    public vp2(aq2 session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.detached = true;
    }
}
