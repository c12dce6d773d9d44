/*
 * A key type with no members, used to look up an element in a coroutine context.
 */
package ads.bridge;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {
}
