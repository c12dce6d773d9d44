// Stand-in for the ads SDK's shrunk internal type ct0: only the members the copied ads bridge code calls.
package dramerex;

/** An ad's web host; b() gives its page-load tracker. */
public class ct0 {
    private final ft0 tracker;

    public ct0(ft0 tracker) {
        this.tracker = tracker;
    }

    public ft0 b() {
        return tracker;
    }
}
