package app.keyparams;

import keys.KeyParamsBase;

public abstract class AbstractPrivateBase extends KeyParamsBase {
   protected AbstractPrivateBase() {
      // Passes false, matching AbstractPublicBase.
      super(false);
   }
}
