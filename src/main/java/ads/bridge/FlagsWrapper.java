/*
 * Wrapper over an rp0 message whose setFlags writes a zy2 value's int into the underlying vi0
 * message.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;
import dramerex.vi0;
import dramerex.zy2;

public final class FlagsWrapper extends pp0 {
    public final void setFlags(zy2 value) {
        b();
        vi0 message = (vi0) this.b_4;
        message.getClass();
        // After this value is stored, the presence mask is ORed with 8, so a prior mask of 1
        // becomes 9 and other bits stay set.
        int i = value.a;
        vi0.s(message, i);
        // Marks the field as present
        vi0.p(message, vi0.o(message) | 8);
    }

    public FlagsWrapper(rp0 instance) {
        super(instance);
    }
}
