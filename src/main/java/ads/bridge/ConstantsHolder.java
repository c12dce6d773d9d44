/*
 * Exposes um0.a as an interface constant that any implementing class can read unqualified.
 */
package ads.bridge;

import dramerex.um0;

public interface ConstantsHolder {
  public static final um0 DEFAULT_VALUE = um0.a;
}
