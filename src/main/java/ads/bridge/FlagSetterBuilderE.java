/*
 * Final pp0 subclass that only forwards its rp0 to the superclass constructor.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class FlagSetterBuilderE extends pp0 {
  public FlagSetterBuilderE(rp0 rp0Var) {
    super(rp0Var);
  }
}
