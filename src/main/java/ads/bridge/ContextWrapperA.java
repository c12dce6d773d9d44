/*
 * Final subclass of hm that passes its ConstantsHolder straight to the superclass constructor.
 */
package ads.bridge;

import dramerex.hm;

public final class ContextWrapperA extends hm {
  public ContextWrapperA(ConstantsHolder contextGetter) {
    super(contextGetter);
  }
}
