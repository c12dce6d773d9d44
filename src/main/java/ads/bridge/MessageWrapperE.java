/*
 * pp0 subclass that only forwards its rp0 instance to the base constructor.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class MessageWrapperE extends pp0 {
    public MessageWrapperE(rp0 instance) {
        super(instance);
    }
}
