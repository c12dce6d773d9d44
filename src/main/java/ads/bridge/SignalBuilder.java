/*
 * Final pp0 subclass that passes its rp0 to the superclass and adds nothing.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class SignalBuilder extends pp0 {
    public SignalBuilder(rp0 rp) {
        super(rp);
    }
}
