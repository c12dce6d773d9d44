package app.keyparams;

import keys.KeyParamsBase;

public abstract class AbstractPublicBase extends KeyParamsBase {
   protected AbstractPublicBase() {
      // Passes false, as AbstractPrivateBase does, so this flag does not tell the two apart.
      super(false);
   }
}
