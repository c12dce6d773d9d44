/*
 * Final subclass of pp0 that only forwards its rp0 argument upward.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class CacheBuilder extends pp0 {
    public CacheBuilder(rp0 rp) {
        super(rp);
    }
}
