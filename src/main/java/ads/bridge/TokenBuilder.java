/*
 * Final pp0 subclass; the constructor hands rp0 to the superclass and nothing more.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class TokenBuilder extends pp0 {
    public TokenBuilder(rp0 rp) {
        super(rp);
    }
}
