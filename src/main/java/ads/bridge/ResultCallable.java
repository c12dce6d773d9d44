/*
 * Callable subtype that adds no members.
 */
package ads.bridge;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable {
}
