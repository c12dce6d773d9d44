/*
 * Task that builds a string from JSON data in doInBackground and then, in onPostExecute, pushes it
 * to session WebViews through the setNativeViewHierarchy bridge call. Mode 0 always serializes the
 * data. Any other mode serializes it only when it differs from the copy held in the shared ny2
 * settings, and stores the new copy there. Only sessions whose id is in the task's set, and whose
 * tracker timestamp is not newer than the task's, get the string and a new state code.
 */
package ads.bridge;

import dramerex.h_2;
import dramerex.iz1;
import app.omid.WebViewBridge;
import dramerex.ny2;
import dramerex.x4_2;
import dramerex.y4_2;
import dramerex.z4_2;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class SettingsFetchTask extends h_2 {
    /**
     * 0 selects the unconditional path; any other value selects the change-only path.
     */
    public final int mode;

    public SettingsFetchTask(ny2 settings, HashSet sessionIds, JSONObject data, long timestamp, int i) {
        super(settings, sessionIds, data, timestamp);
        this.mode = i;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Forwards the untyped result to the String overload; a non-String result fails the cast.
        switch (this.mode) {
            case 0:
                onPostExecute((String) result);
                return;
            default:
                onPostExecute((String) result);
                return;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                y4_2 registry = y4_2.c;
                // The registry may be unset; then no session is notified, but the base handling
                // still runs.
                if (registry != null) {
                    // Iterates over a read-only view of the registry's collection.
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator(); iterator.hasNext();) {
                        x4_2 session = (x4_2) iterator.next();
                        if (this.c.contains(session.g)) {
                            z4_2 tracker = session.d;
                            // A tracker already in state 3 is skipped, so each tracker gets at
                            // most one mode-0 push. A task stamped 100 is dropped for a tracker
                            // stamped 150.
                            if (this.e >= tracker.d && tracker.c != 3) {
                                tracker.c = 3;
                                WebViewBridge.INSTANCE.callBridgeMethod((WebView) tracker.b_4.get(), "setNativeViewHierarchy", str, tracker.a);
                            }
                        }
                    }
                }
                // Base handling runs after the notifications in both modes.
                super.onPostExecute(str);
                return;
            default:
                // A null result from doInBackground means the data was unchanged, and isEmpty
                // treats it as empty, so no session is sent anything.
                if (!TextUtils.isEmpty(str)) {
                    y4_2 sessionRegistry = y4_2.c;
                    if (sessionRegistry != null) {
                        for (Iterator iterator = Collections.unmodifiableCollection(sessionRegistry.a).iterator(); iterator.hasNext();) {
                            x4_2 session = (x4_2) iterator.next();
                            if (this.c.contains(session.g)) {
                                z4_2 tracker = session.d;
                                // Unlike mode 0, this sends even when the tracker already has a
                                // state, and sets it to 2.
                                if (this.e >= tracker.d) {
                                    tracker.c = 2;
                                    WebViewBridge.INSTANCE.callBridgeMethod((WebView) tracker.b_4.get(), "setNativeViewHierarchy", str, tracker.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                // Mode 0 serializes without comparing against the stored copy.
                return this.d.toString();
            default: {
                String result;
                // Only publish when the data differs from what is already stored
                if (iz1.c(this.d, ((ny2) b).a)) {
                    // Null makes onPostExecute skip every session.
                    result = null;
                } else {
                    // Stores the data in the shared settings before serializing, so a later task
                    // carrying equal data returns null.
                    JSONObject data = this.d;
                    ((ny2) b).a = data;
                    result = data.toString();
                }
                return result;
            }
        }
    }
}
