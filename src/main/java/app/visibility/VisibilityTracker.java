/*
 * Registers a pre-draw listener on the topmost view's tree observer so that draw passes trigger a
 * delayed visibility check. The constructor builds the shared state (view maps, main handler,
 * check runnable and a mode-0 PreDrawHandler) and then calls startTracking with the activity. On
 * each pre-draw, PreDrawHandler checks postScheduled and posts checkRunnable on handler after 100
 * ms. While the flag stays true, no further posts are made.
 */
package app.visibility;

import app.ads.DispatchingCallback;

import tracking.VisibilityCheckRunnable;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.collection.ArrayMap;

import com.ralvolia.core.ads.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class VisibilityTracker {
    public DispatchingCallback state;
    public final WeakHashMap observedViews;

    public final ArrayMap<View, ViewSnapshot> pendingStore;
    public final Handler handler;
    public final VisibilityCheckRunnable checkRunnable;
    public final ArrayList trackedViews;
    public final PreDrawHandler preDrawListener;
    public boolean postScheduled;
    public long lastCheckTime;
    public WeakReference observerRef;

    public VisibilityTracker(Activity activity) {
        WeakHashMap map = new WeakHashMap(10);
        ArrayMap<View, ViewSnapshot> pending = new ArrayMap<>(5);
        // new Handler() binds to the calling thread's Looper, so the tracker must be constructed
        // on a thread that has one.
        Handler handlerInstance = new Handler();
        this.lastCheckTime = 0L;
        this.observedViews = map;
        this.pendingStore = pending;
        this.handler = handlerInstance;
        this.checkRunnable = new VisibilityCheckRunnable(this);
        this.trackedViews = new ArrayList(50);
        this.preDrawListener = new PreDrawHandler(this, 0);
        // Starts out empty, so the first startTracking call finds no live observer and goes on to
        // register.
        this.observerRef = new WeakReference(null);
        startTracking(activity, null);
    }

    public final void startTracking(Context context, View view) {
        // Returns early while the stored observer is alive, so repeated calls don't add the
        // listener again to the same observer.
        ViewTreeObserver observer = (ViewTreeObserver) this.observerRef.get();
        if (observer != null && observer.isAlive()) {
            return;
        }
        // If no root view or live observer is found, the method only logs and leaves observerRef
        // unchanged, so a later call can retry.
        View topmostView = ViewUtils.getTopmostView(context, view);
        if (topmostView == null) {
            Log.d("VisTracker", "Unable to set Visibility Tracker due to no available root view.");
            return;
        }
        ViewTreeObserver viewTreeObserver = topmostView.getViewTreeObserver();
        if (!viewTreeObserver.isAlive()) {
            Log.d("VisTracker", "Visibility Tracker was unable to track views because the root view tree observer was not alive");
            return;
        }
        // The observer is held weakly, so this reference alone doesn't keep it reachable. Once it
        // dies or is collected, the next startTracking call registers on a fresh one.
        this.observerRef = new WeakReference(viewTreeObserver);
        viewTreeObserver.addOnPreDrawListener(this.preDrawListener);
    }
}
