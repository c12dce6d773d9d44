/*
 * Receives a Signals object through a single callback method.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.internal.signals.Signals;

public interface SignalsCallback {
    void onSignals(Signals signals);
}
