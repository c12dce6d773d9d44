/*
 * Final pp0 subclass that only forwards its rp0 to the superclass.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class FrameBuilder extends pp0 {
    public FrameBuilder(rp0 rp) {
        super(rp);
    }
}
