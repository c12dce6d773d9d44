/*
 * Callback whose single hook has a default returning Unit.INSTANCE, so overriding it is optional.
 */
package ads.bridge;

import dramerex.pd0;

import kotlin.Unit;

public interface ResultCallback {

  /** Default implementation */
  default Object onStateChanged(boolean isOngoing, pd0 state) {
    return Unit.INSTANCE;
  }
}
