package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

/**
 * A final pp0 subclass that only forwards its rp0 parent to pp0.
 */
public final class ProtoFieldBuilder extends pp0 {
    public ProtoFieldBuilder(rp0 parent) {
        super(parent);
    }
}
