// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members the copied ads bridge code calls.
package ads.bridge;

/** The ads runtime; the SDK sets instance when it starts. */
public class AdRuntime {
    public static final Companion Companion = new Companion();
    public static AdRuntime instance;

    public static final class Companion {
        private Companion() {
        }
    }
}
