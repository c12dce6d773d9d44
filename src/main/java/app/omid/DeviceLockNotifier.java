/*
 * Single shared holder of keyguard and device lock flags. It tells the web bridge of every tracked
 * session when the combined locked state flips, by sending setDeviceLockState with "locked" or
 * "unlocked" through WebViewBridge. Both flags start false in the static block.
 */
package app.omid;

import java.lang.ref.WeakReference;
import java.util.Collections;

import session.TrackedSession;

public final class DeviceLockNotifier {
    public static final DeviceLockNotifier INSTANCE;

    public WeakReference viewRef;
    public boolean keyguardLocked;
    public boolean deviceLocked;

    // Notifies the sessions only when the combined lock state differs from the stored one.
    public final void updateLockState(boolean keyguardLocked, boolean deviceLocked) {
        // Example: with keyguard true and device false stored, a call with keyguard false and
        // device true still combines to locked, so nothing is sent and neither stored flag
        // changes.
        if ((deviceLocked || keyguardLocked) != (this.deviceLocked || this.keyguardLocked)) {
            boolean isLocked = deviceLocked || keyguardLocked;
            this.deviceLocked = deviceLocked;
            this.keyguardLocked = keyguardLocked;
            for (Object item : Collections.unmodifiableCollection(OmidSessions.INSTANCE.allSessions)) {
                TrackedSession omidAppState = (TrackedSession) item;
                com.iab.omid.library.vungle.publisher.a_2 internal = omidAppState.publisher;
                // Sessions whose publisher has a cleared b reference are skipped and get no
                // message.
                if (internal.b.get() != null) {
                    String command = isLocked ? "locked" : "unlocked";
                    Object[] params = new Object[]{command};
                    WebViewBridge.INSTANCE.callBridgeMethod(internal.j(), "setDeviceLockState", params);
                }
            }
        }
    }

    static {
        DeviceLockNotifier notifier = new DeviceLockNotifier();
        notifier.keyguardLocked = false;
        notifier.deviceLocked = false;
        INSTANCE = notifier;
    }
}
