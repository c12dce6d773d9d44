/*
 * Final pp0 subclass whose only member is a constructor taking rp0.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class SessionBuilder extends pp0 {
    public SessionBuilder(rp0 rp) {
        super(rp);
    }
}
