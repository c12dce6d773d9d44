/*
 * Final hm subclass that forwards its ConstantsHolder unchanged to hm's constructor.
 */
package ads.bridge;

import dramerex.hm;

public final class ModuleFactoryB extends hm {
  public ModuleFactoryB(ConstantsHolder contextGetter) {
    super(contextGetter);
  }
}
