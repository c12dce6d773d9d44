/*
 * Final pp0 subclass adding nothing; its constructor passes rp0 upward.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class MessageBuilder extends pp0 {
    public MessageBuilder(rp0 rp) {
        super(rp);
    }
}
