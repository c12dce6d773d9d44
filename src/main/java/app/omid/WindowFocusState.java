/*
 * Shared StateListener of kind 1. It reports foreground changes to the web bridge of every tracked
 * session, and it reports focus when the view of any active session has window focus.
 */
package app.omid;

import android.view.View;

import common.StateListener;

import java.util.Collections;

import session.TrackedSession;

public final class WindowFocusState extends StateListener {
    public static final WindowFocusState INSTANCE = new WindowFocusState(1);

    @Override
    public final void onForegroundChanged(boolean foregrounded) {
        for (Object item : Collections.unmodifiableCollection(OmidSessions.INSTANCE.allSessions)) {
            TrackedSession omidAppState = (TrackedSession) item;
            com.iab.omid.library.vungle.publisher.a_2 internal = omidAppState.publisher;
            if (internal.b.get() != null) {
                // Sends setState with "foregrounded" or "backgrounded" followed by the publisher's
                // a_5, only to publishers whose b reference is still set.
                String command = foregrounded ? "foregrounded" : "backgrounded";
                Object[] params = new Object[]{command, internal.a_5};
                WebViewBridge.INSTANCE.callBridgeMethod(internal.j(), "setState", params);
            }
        }
    }

    @Override
    public final boolean hasFocus() {
        for (Object item : Collections.unmodifiableCollection(OmidSessions.INSTANCE.activeSessions)) {
            TrackedSession omidAppState = (TrackedSession) item;
            // Views whose weak reference has been cleared are skipped, so an empty active list or
            // an all-cleared one gives false.
            View internalView = (View) omidAppState.viewRef.get();
            if (internalView != null && internalView.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    public WindowFocusState(int kind) {
        super(kind);
    }
}
