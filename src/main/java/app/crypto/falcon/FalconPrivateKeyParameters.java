package app.crypto.falcon;

import app.data.Value2;

import org.bouncycastle.util.d_2;

public final class FalconPrivateKeyParameters extends Value2 {
    public final byte[] f;
    public final byte[] g;
    public final byte[] bigF;
    public final byte[] bigG;

    public FalconPrivateKeyParameters(FalconParameters falconParameters, byte[] f, byte[] g, byte[] bigF, byte[] bigG) {
        // true marks this as the private key, while the public variant passes false.
        super(true, falconParameters);
        this.f = d_2.c(f);
        this.g = d_2.c(g);
        this.bigF = d_2.c(bigF);
        this.bigG = d_2.c(bigG);
    }
}
