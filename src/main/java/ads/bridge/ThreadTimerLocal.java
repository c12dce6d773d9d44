package ads.bridge;

import dramerex.w43;
import dramerex.x43;

import android.os.SystemClock;

import java.util.WeakHashMap;

/**
 * WeakHashMap keys let an entry go once its thread is collected.
 */
public final class ThreadTimerLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        WeakHashMap registry = x43.a;
        // Records the thread's CPU time at first access, not wall-clock time.
        w43 w43Var = new w43(null, SystemClock.currentThreadTimeMillis(), null);
        Thread thread = Thread.currentThread();
        WeakHashMap map = x43.a;
        // Register the new value for the current thread in the shared map.
        synchronized (map) {
            map.put(thread, w43Var);
        }
        return w43Var;
    }
}
