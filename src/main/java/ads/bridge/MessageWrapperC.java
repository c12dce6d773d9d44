/*
 * pp0 subclass that only forwards its rp0 instance to the base constructor.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class MessageWrapperC extends pp0 {
    public MessageWrapperC(rp0 instance) {
        super(instance);
    }
}
