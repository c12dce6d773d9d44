/*
 * Asymmetric key parameter carrying one untyped value; the boolean constructors pass their
 * private-key flag through, and the Slice constructor always passes true.
 */
package app.data;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import slice.Slice;

public abstract class Value2 extends AsymmetricKeyParameter {

    public Value2(boolean z) {
        super(z);
    }

    public Object value;

    public Value2(Slice xSlice) {
        super(true);
        this.value = xSlice;
    }

    public Value2(boolean z, Object value) {
        super(z);
        this.value = value;
    }

}
