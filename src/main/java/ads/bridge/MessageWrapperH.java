/*
 * pp0 subclass that only forwards its rp0 instance to the base constructor.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class MessageWrapperH extends pp0 {
    public MessageWrapperH(rp0 instance) {
        super(instance);
    }
}
