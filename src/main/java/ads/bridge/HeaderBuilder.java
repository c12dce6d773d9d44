/*
 * Final pp0 subclass with no behavior of its own beyond forwarding rp0.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class HeaderBuilder extends pp0 {
    public HeaderBuilder(rp0 rp) {
        super(rp);
    }
}
