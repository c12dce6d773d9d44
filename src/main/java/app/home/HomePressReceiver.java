/*
 * Broadcast receiver that, for any intent it gets, logs the intent's action and then invokes every
 * Function0 in the shared callbacks object's listeners list, in list order.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import diagnostics.HomePressCallbacks;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class HomePressReceiver extends BroadcastReceiver {
    public final HomePressCallbacks callbacks;

    public HomePressReceiver(HomePressCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Timber.Forest.d("homePressedDispatcher: " + (intent != null ? intent.getAction() : null), new Object[0]);
        // The listeners field must hold an ArrayList or this cast throws; a listener that adds or
        // removes listeners during this loop makes the iterator throw
        // ConcurrentModificationException.
        Iterator iterator = ((ArrayList) this.callbacks.listeners).iterator();
        while (iterator.hasNext()) {
            ((Function0) iterator.next()).invoke();
        }
    }
}
