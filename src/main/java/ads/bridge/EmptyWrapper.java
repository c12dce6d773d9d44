/*
 * Final subclass of wi whose explicit no-argument constructor only calls wi's no-argument
 * constructor.
 */
package ads.bridge;

import dramerex.wi;

public final class EmptyWrapper extends wi {

  public EmptyWrapper() {
  }
}
