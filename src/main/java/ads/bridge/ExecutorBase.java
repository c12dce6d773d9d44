/*
 * Abstract base that always constructs its l01 superclass with null and false.
 */
package ads.bridge;

import dramerex.l01;

public abstract class ExecutorBase extends l01 {

  public ExecutorBase() {
    super(null, false);
  }
}
