/*
 * Each setter calls b(), casts b_4 to ee1, ORs a distinct bit, 4 or 2, into ee1.o's value through
 * ee1.p, then stores the qo.
 */
package ads.bridge;

import dramerex.ee1;
import dramerex.pp0;
import dramerex.qo;
import dramerex.rp0;

public final class FlagSetterBuilderF extends pp0 {

    public FlagSetterBuilderF(rp0 rp0Var) {
        super(rp0Var);
    }

    public final void setMessageField(qo qoVar) {
        b();
        ee1 ee1Var = (ee1) this.b_4;
        ee1Var.getClass();
        qoVar.getClass();
        ee1.p(ee1Var, ee1.o(ee1Var) | 4);
        ee1.q(ee1Var, qoVar);
    }

    public final void setExtraField(qo qoVar) {
        b();
        ee1 ee1Var = (ee1) this.b_4;
        ee1Var.getClass();
        // A null qo throws here, leaving the bits unchanged.
        qoVar.getClass();
        ee1.p(ee1Var, ee1.o(ee1Var) | 2);
        ee1.r(ee1Var, qoVar);
    }
}
