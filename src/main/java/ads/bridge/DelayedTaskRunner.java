/*
 * Posts g63.j at once and g63.k 200 ms later on the shared g63.i handler, and does nothing while
 * that handler is null.
 */
package ads.bridge;

import dramerex.g63;

import android.os.Handler;

public final class DelayedTaskRunner implements Runnable {
    @Override
    public final void run() {
        final Handler handler = g63.i;
        if (handler != null) {
            handler.post(g63.j);
            g63.i.postDelayed(g63.k, 200L);
        }
    }
}
