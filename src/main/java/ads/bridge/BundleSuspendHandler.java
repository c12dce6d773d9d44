/*
 * Takes an Android Bundle in Kotlin suspend style, with a Continuation.
 */
package ads.bridge;

import android.os.Bundle;

import kotlin.coroutines.Continuation;

public interface BundleSuspendHandler {
    Object handleBundle(Bundle bundle, Continuation continuation);
}
