/*
 * Lifecycle observer that unregisters the given receiver from the activity once that activity's
 * lifecycle reaches ON_DESTROY.
 */
package app.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralvolia.welcome.BaseWelcomeActivity;

public final class ReceiverUnregisterObserver implements LifecycleObserver {
    public final BaseWelcomeActivity context;
    public final HomePressReceiver receiver;

    public ReceiverUnregisterObserver(BaseWelcomeActivity context, HomePressReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // The receiver must have been registered on this same activity; Android throws
        // IllegalArgumentException for one that is not registered.
        this.context.unregisterReceiver(this.receiver);
    }
}
