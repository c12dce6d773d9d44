package app.keyparams;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class AbstractPrivateBase extends AsymmetricKeyParameter {
   protected AbstractPrivateBase() {
      // Passes false, matching AbstractPublicBase.
      super(false);
   }
}
