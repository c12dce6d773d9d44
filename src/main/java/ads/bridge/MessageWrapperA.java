/*
 * pp0 subclass that only forwards its rp0 instance to the base constructor.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class MessageWrapperA extends pp0 {
    public MessageWrapperA(rp0 instance) {
        super(instance);
    }
}
