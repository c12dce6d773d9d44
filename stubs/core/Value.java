// Stand-in for the crypto provider's key-parameter base that app.data.Value2 extends; hands on to the served
// AsymmetricKeyParameter, whose boolean marks a private key.
package core;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class Value extends AsymmetricKeyParameter {
    public Value(boolean isPrivate) {
        super(isPrivate);
    }
}
