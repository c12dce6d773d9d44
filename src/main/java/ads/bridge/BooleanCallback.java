/*
 * Single-method callback that receives a boolean and returns Kotlin's Unit.
 */
package ads.bridge;

import kotlin.Unit;

public interface BooleanCallback {

  Unit onToggle(boolean bool);
}
