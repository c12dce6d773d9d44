/*
 * Declares coroutine-style fetches by Uri, by string, through a FetchCallback, or into a
 * CompletableDeferred; each returns Object and takes a continuation last.
 */
package ads.bridge;

import dramerex.ct0;
import dramerex.is0;

import android.net.Uri;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletableDeferred;

public interface AssetFetcher {
    Object fetchUri(ct0 source, Uri uri, Continuation continuation);

    Object fetchString(ct0 source, String adUrl, Continuation continuation);

    Object fetchWithCallback(String adUrl, FetchCallback callback, Continuation continuation);

    Object fetchDeferred(String adUrl, CompletableDeferred deferred, is0 frame);
}
