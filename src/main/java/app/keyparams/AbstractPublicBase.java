/*
 * Abstract base for asymmetric key parameters, passing false so every subclass is marked as a
 * public key.
 */
package app.keyparams;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class AbstractPublicBase extends AsymmetricKeyParameter {
   protected AbstractPublicBase() {
      super(false);
   }
}
