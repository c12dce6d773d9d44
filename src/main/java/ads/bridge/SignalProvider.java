/*
 * Declares asynchronous fetching of click signals, impression signals and tokens, each returning a
 * ListenableFuture, plus synchronous access to a click id and recording of raw input events.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalProvider {
    ListenableFuture fetchClickSignal(Context context, String adUnitId, View view, Activity activity);

    ListenableFuture fetchImpressionSignal(Context context, String adUnitId, View clickView, Activity activity);

    ListenableFuture fetchToken(Context context);

    String getClickId();

    ListenableFuture getToken();

    void recordEvent(InputEvent inputEvent);
}
