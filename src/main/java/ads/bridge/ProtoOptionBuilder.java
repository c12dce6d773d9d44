package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

/**
 * A final pp0 subclass whose sole member is a constructor taking rp0.
 */
public final class ProtoOptionBuilder extends pp0 {
    public ProtoOptionBuilder(rp0 parent) {
        super(parent);
    }
}
