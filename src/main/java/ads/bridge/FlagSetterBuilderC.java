/*
 * Final pp0 subclass that only forwards its rp0 to the superclass constructor.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class FlagSetterBuilderC extends pp0 {
  public FlagSetterBuilderC(rp0 rp0Var) {
    super(rp0Var);
  }
}
