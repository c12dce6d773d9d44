package app.keyparams;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class AbstractPrivateBase extends AsymmetricKeyParameter {
   protected AbstractPrivateBase() {
      // Passes true, as this base describes a private key.
      super(true);
   }
}
