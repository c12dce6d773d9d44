/*
 * Holds the public-key byte array h, copied on construction, together with its Falcon parameters.
 */
package app.crypto.falcon;

import app.data.Value2;

import org.bouncycastle.util.Arrays;

public final class FalconPublicKeyParameters extends Value2 {
    public final byte[] h;

    public FalconPublicKeyParameters(FalconParameters falconParameters, byte[] h) {
        super(false, falconParameters);
        this.h = Arrays.clone(h);
    }
}
