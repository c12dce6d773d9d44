/*
 * Single shared notifier that records when the app moves to the foreground and passes that time to
 * the publisher of each active tracked session. The static block builds the one instance with a
 * new Z_2 and a StateListener of kind 1. setForeground acts only on a change from background to
 * foreground, and the stored time only moves forward.
 */
package app.omid;

import androidx.lifecycle.Z_2;

import common.StateListener;

import java.util.Collections;
import java.util.Date;

import session.TrackedSession;

public final class AppStateNotifier implements ForegroundListener {
    public static final AppStateNotifier instance;

    public boolean foreground;
    public Z_2 lifecycleOwner;
    public StateListener listener;
    public boolean hasActiveViews;
    public Date lastForegroundTime;

    @Override
    public final void setForeground(boolean foreground) {
        // Only a change from false to true does any work; repeated true calls and false calls just
        // store the flag at the end.
        if (!this.foreground && foreground) {
            // getClass() throws NullPointerException if lifecycleOwner is null, before any state
            // changes.
            lifecycleOwner.getClass();

            Date newForegroundTime = new Date();
            // A new time that is not after the stored one, as when the clock has been set back,
            // keeps the old time and notifies no one.
            if (this.lastForegroundTime == null || newForegroundTime.after(this.lastForegroundTime)) {
                this.lastForegroundTime = newForegroundTime;

                if (hasActiveViews) {
                    for (Object item : Collections.unmodifiableCollection(OmidSessions.INSTANCE.activeSessions)) {
                        TrackedSession omidAppState = (TrackedSession) item;
                        com.iab.omid.library.vungle.publisher.a_2 internal = omidAppState.publisher;
                        // Each publisher gets its own clone, so none of them can change the stored
                        // Date.
                        internal.f(AppStateNotifier.this.lastForegroundTime != null ? (Date) AppStateNotifier.this.lastForegroundTime.clone() : null);
                    }
                }
            }
        }

        this.foreground = foreground;
    }

    static {
        StateListener stateListener = new StateListener(1);
        AppStateNotifier notifier = new AppStateNotifier();
        notifier.lifecycleOwner = new Z_2();
        notifier.listener = stateListener;
        instance = notifier;
    }
}
