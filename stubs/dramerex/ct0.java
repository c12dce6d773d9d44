// Stand-in for the ads SDK's shrunk internal type ct0: only the members the copied ads bridge code calls.
package dramerex;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;

/** An ad's web host; b() gives its page-load tracker. */
public class ct0 {
    private final PageLoadTracker tracker;

    public ct0(PageLoadTracker tracker) {
        this.tracker = tracker;
    }

    public PageLoadTracker b() {
        return tracker;
    }

    /**
     * The page-load tracker (its own shrunk name is not in the tree): counts the delays a page asks
     * for; the page counts as loaded when none is left or the delay is cancelled.
     */
    public static class PageLoadTracker {
        public final CoroutineScope c;
        public final AtomicBoolean i = new AtomicBoolean();
        public final AtomicInteger j = new AtomicInteger();
        public boolean loaded;

        public PageLoadTracker(CoroutineScope scope) {
            this.c = scope;
        }

        /** Checks whether the page may count as loaded now. */
        public void f() {
            loaded = i.get() || j.get() <= 0;
        }
    }
}
