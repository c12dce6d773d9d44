package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

/**
 * A final subclass of pp0 that adds nothing beyond passing rp0 upward.
 */
public final class ProtoMapBuilder extends pp0 {
    public ProtoMapBuilder(rp0 parent) {
        super(parent);
    }
}
