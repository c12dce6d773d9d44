/*
 * Final pp0 subclass with a single forwarding constructor taking rp0.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class StreamBuilder extends pp0 {
    public StreamBuilder(rp0 rp) {
        super(rp);
    }
}
