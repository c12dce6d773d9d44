// Stand-in for the ads SDK's page-load tracker that ct0.b() gives (its shrunk name is not in the tree): only the members the copied ads bridge code calls.
package dramerex;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;

/** Counts the delays a page asks for; the page counts as loaded when none is left or it is cancelled. */
public class ft0 {
    public final CoroutineScope c;
    public final AtomicBoolean i = new AtomicBoolean();
    public final AtomicInteger j = new AtomicInteger();
    public boolean loaded;

    public ft0(CoroutineScope scope) {
        this.c = scope;
    }

    /** Checks whether the page may count as loaded now. */
    public void f() {
        loaded = i.get() || j.get() <= 0;
    }
}
