/*
 * Holds a scheduler, a clock and a configuration passed in at construction, together with a
 * HashMap created empty for each tracker.
 */
package work.scheduling;

import androidx.work.y_2;
import androidx.work.z_2;

import java.util.HashMap;

public final class DelayedWorkTracker
{
    public static final String TAG = y_2.f("DelayedWorkTracker");
    public final FeedRepositoryImpl scheduler;
    public final org.bouncycastle.jcajce.util.a_2 clock;
    public final androidx.work.a_2 configuration;
    /**
     * Raw HashMap, so the compiler checks neither key nor value types.
     */
    public final HashMap pendingRunnables;

    public DelayedWorkTracker(FeedRepositoryImpl scheduler, org.bouncycastle.jcajce.util.a_2 clock, z_2 configuration) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.configuration = configuration;
        this.pendingRunnables = new HashMap();
    }
}
