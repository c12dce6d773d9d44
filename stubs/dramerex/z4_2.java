// Stand-in for the ads SDK's shrunk internal type z4_2 (an OMID ad session's state publisher): only the members the copied ads bridge code calls.
package dramerex;

import java.lang.ref.WeakReference;

public class z4_2 {
    /** The ad session's id. */
    public final String a;
    /** The ad's web view. */
    public WeakReference b_4 = new WeakReference(null);
    /** What was last pushed: 2 changed data, 3 the current data. */
    public int c;
    /** When the session began, in the task clock's time. */
    public long d;

    public z4_2(String adSessionId) {
        this.a = adSessionId;
    }
}
