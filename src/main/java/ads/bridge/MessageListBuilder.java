/*
 * A builder that calls b() and then appends one qo item to the list held by its mc_2 message.
 */
package ads.bridge;

import dramerex.mc_2;
import dramerex.pp0;
import dramerex.qo;
import dramerex.rp0;

public final class MessageListBuilder extends pp0 {
    public MessageListBuilder(rp0 parent) {
        super(parent);
    }

    public final void addItem(qo value) {
        this.b();
        mc_2 message = (mc_2)this.b_4;
        message.getClass();
        // getClass() throws NullPointerException for a null item before the list is touched.
        value.getClass();
        IndexedList items = mc_2.p(message);
        // Replace an immutable list with a mutable copy before adding.
        if (!((dramerex.j_2) items).a) {
            mc_2.r(message, ValidationUtils.mutableCopy(items));
        }
        // The list is re-read through mc_2.p because mc_2.r may have just replaced it.
        mc_2.p(message).add(value);
    }
}
