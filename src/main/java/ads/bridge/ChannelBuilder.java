/*
 * Final pp0 subclass with no behavior; the constructor only passes rp0 on.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class ChannelBuilder extends pp0 {
    public ChannelBuilder(rp0 rp) {
        super(rp);
    }
}
