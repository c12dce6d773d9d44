/*
 * Declares the hooks an ad host receives: a load request, then view attach and detach and start
 * and stop, which take a Kotlin Continuation as suspend calls.
 */
package ads.bridge;

import dramerex.on0;
import dramerex.sc3;

import android.view.View;

import kotlin.coroutines.Continuation;

public interface AdCallbacks extends CallbackDefaults {
    public Object onLoadRequest(sc3 request);

    public Object onViewAttached(View view, on0 options, String name, Continuation continuation);

    public Object onViewDetached(View view, Continuation continuation);

    public Object onStart(Continuation continuation);

    public Object onStop(Continuation continuation);
}
