/*
 * A builder that calls b() and then stores an enum field's numeric value into its vr message
 * through vr.o.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;
import dramerex.tr;
import dramerex.vr;

public final class EnumFieldBuilder extends pp0 {
    public EnumFieldBuilder(rp0 parent) {
        super(parent);
    }

    public final void setValue(tr value) {
        this.b();
        vr message = (vr)this.b_4;
        message.getClass();
        vr.o(message, value.getNumber());
    }
}
