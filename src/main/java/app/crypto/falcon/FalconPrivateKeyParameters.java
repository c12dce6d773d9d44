/*
 * Holds the four private-key byte arrays f, g, bigF and bigG. Each is copied with Arrays.clone, so
 * later changes to the caller's arrays do not reach the key.
 */
package app.crypto.falcon;

import app.data.Value2;

import org.bouncycastle.util.Arrays;

public final class FalconPrivateKeyParameters extends Value2 {
    public final byte[] f;
    public final byte[] g;
    public final byte[] bigF;
    public final byte[] bigG;

    public FalconPrivateKeyParameters(FalconParameters falconParameters, byte[] f, byte[] g, byte[] bigF, byte[] bigG) {
        // Passes true here, where the public key class passes false.
        super(true, falconParameters);
        this.f = Arrays.clone(f);
        this.g = Arrays.clone(g);
        this.bigF = Arrays.clone(bigF);
        this.bigG = Arrays.clone(bigG);
    }
}
