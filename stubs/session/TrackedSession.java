// Stand-in for the Open Measurement SDK's internal ad session as the app.omid notifier copies read
// it: the publisher that talks to the session's web view, and the measured ad view.
package session;

import java.lang.ref.WeakReference;

import android.view.View;

import com.iab.omid.library.vungle.publisher.a_2;

public final class TrackedSession {
    public final a_2 publisher;
    public final WeakReference<View> viewRef;

    public TrackedSession(a_2 publisher, View view) {
        this.publisher = publisher;
        this.viewRef = new WeakReference<>(view);
    }
}
