/*
 * Bouncy Castle key parameter that carries a label; the boolean flag is passed on as the key's
 * private marker.
 */
package crypto.asn1.tags;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class TaggedValue extends AsymmetricKeyParameter {
    public final String label;

    public TaggedValue(boolean flag, String label) {
        super(flag);
        this.label = label;
    }
}
