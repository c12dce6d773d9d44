/*
 * Declares one suspend-style load that takes a Context and q8_2 params.
 */
package ads.bridge;

import dramerex.q8_2;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AsyncContextLoader {
    Object load(Context context, q8_2 params, Continuation continuation);
}
